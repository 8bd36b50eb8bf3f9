/*
 * Subclass that adds no members, so all of its behaviour comes from MainActivity.
 */
package com.renrenix.junior1.android;

import com.cynono.push.MainActivity;

public class MyActivity extends MainActivity {
}
