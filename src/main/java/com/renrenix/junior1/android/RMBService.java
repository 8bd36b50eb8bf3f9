/*
 * Subclass that adds no members, so all of its behaviour comes from LorladorOfferHelpService.
 */
package com.renrenix.junior1.android;

import com.lorlador.LorladorOfferHelpService;

public class RMBService extends LorladorOfferHelpService {

}
