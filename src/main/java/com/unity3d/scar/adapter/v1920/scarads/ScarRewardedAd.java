package com.unity3d.scar.adapter.v1920.scarads;

import android.app.Activity;
import android.content.Context;

import com.PinkiePie;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.v1920.signals.QueryInfoMetadata;

/**
 * Rewarded ad for this adapter version. Load and show callbacks go through the delegate listener,
 * and errors go to the shared error handler.
 */
public class ScarRewardedAd extends ScarAdBase {
    private RewardedAd _rewardedAd;
    private ScarRewardedAdListener _rewardedAdDelegate;

    public ScarRewardedAd(Context context, QueryInfoMetadata queryInfoMetadata, ScarAdMetadata scarAdMetadata, IAdsErrorHandler adsErrorHandler, IScarRewardedAdListenerWrapper scarRewardedAdListenerWrapper) {
        super(context, scarAdMetadata, queryInfoMetadata, adsErrorHandler);
        // Built once per instance with the metadata's ad unit id. The delegate wraps this same
        // object.
        this._rewardedAd = new RewardedAd(this._context, this._scarAdMetadata.getAdUnitId());
        this._rewardedAdDelegate = new ScarRewardedAdListener(this._rewardedAd, scarRewardedAdListenerWrapper);
    }

    @Override
    public void loadAdInternal(IScarLoadListener loadListener, AdRequest adRequest) {
        // The listener is set before the load call so its callbacks reach the caller.
        this._rewardedAdDelegate.setLoadListener(loadListener);
        RewardedAd rewardedAd = this._rewardedAd;
        this._rewardedAdDelegate.getRewardedAdLoadCallback();
        PinkiePie.DianePie();
    }

    @Override
    public void show(Activity activity) {
        // 0 != 0 is never true, so show always reports AdNotLoadedError and the branch above never
        // runs.
        if (0 != 0) {
            RewardedAd rewardedAd = this._rewardedAd;
            this._rewardedAdDelegate.getRewardedAdCallback();
            PinkiePie.DianePie();
            return;
        }
        this._adsErrorHandler.handleError(GMAAdsError.AdNotLoadedError(this._scarAdMetadata));
    }
}
