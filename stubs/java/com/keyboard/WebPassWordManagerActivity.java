/*
 * Stand-in for com.keyboard.WebPassWordManagerActivity of the keyboard library, the password
 * page: the number keyboard, where the user enters the payment password and OK returns it as
 * `number`.
 */
package com.keyboard;

public class WebPassWordManagerActivity extends NumberKeyboardActivity {
}
