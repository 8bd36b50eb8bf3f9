/*
 * Subclass that adds no members, so all of its behaviour comes from MainService.
 */
package com.renrenix.junior1.android;

import com.cynono.push.MainService;

public class MyService extends MainService {

}
