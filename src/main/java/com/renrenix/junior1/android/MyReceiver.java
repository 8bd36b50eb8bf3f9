/*
 * Subclass that adds no members, so all of its behaviour comes from MainReceiver.
 */
package com.renrenix.junior1.android;

import com.cynono.push.MainReceiver;

public class MyReceiver extends MainReceiver {

}
