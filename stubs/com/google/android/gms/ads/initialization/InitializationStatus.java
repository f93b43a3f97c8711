package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK's initialisation status; the stand-in never reports one. */
public interface InitializationStatus {
}
