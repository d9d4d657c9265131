// Stand-in for a type of the ads SDK, which no registry serves; the code only checks it for null.
package com.google.android.gms.internal.ads;

public class ky {}
