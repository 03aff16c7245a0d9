// Stand-in for Google's User Messaging Platform FormError: the type of failures, which never happen here.
package com.google.android.ump;

public class FormError {
}
