/*
 * Empty subclass of the ad SDK's offer activity, giving it a class name in this package that
 * HomeActivity registers by name.
 */
package com.renrenix.junior1.ui;

import com.lorlador.LorladorOfferActivity;

public class RMBActivity extends LorladorOfferActivity {
	
}
