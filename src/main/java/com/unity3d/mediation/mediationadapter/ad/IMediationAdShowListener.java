/*
 * onShown and onImpression are separate calls, so a shown ad and its impression are reported
 * apart.
 */
package com.unity3d.mediation.mediationadapter.ad;

import com.unity3d.mediation.errors.ShowError;

/**
 * Told what happens to a network ad while it is shown.
 */
public interface IMediationAdShowListener {
    void onShown();

    void onImpression();

    void onClicked();

    void onClosed();

    void onFailed(ShowError error, String message);
}
