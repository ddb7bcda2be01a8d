// Stand-in for the PayU OTP reader's minified parser holder com.payu.otpparser.b (the served
// native-otp-reader names it differently): a is the parser instance the SMS consent flow uses.
package com.payu.otpparser;

public class b {
    public static final b a = new b();
}
