/*
 * Shows a full-screen ad by trying a Facebook placement first and falling back to AdMob. init
 * gives FanADs a callback whose onFail starts a GoogleADs request. That request's onFail starts
 * one more GoogleADs request with the same unit id. The result is a Facebook attempt followed by
 * up to two AdMob attempts, and load, open and close events are ignored at every level.
 */
package gopro.base.sdk.pro;

import android.content.Context;

public class LoadAds {

    /**
     * Nothing is returned or stored. Each call builds new ad objects, so calling init twice starts
     * two independent chains.
     */
    public void init(final Context context) {

        try {
            FanADs adsFB = new FanADs();
            adsFB.Build(context, "YOUR_FACEBOOK_PLACEMENT_ID", new FanADs.Adscallback() {
                @Override
                public void onFail() {
                    // Facebook failed: fall back to AdMob, retrying once
                    GoogleADs googleADs = new GoogleADs();
                    // This first AdMob attempt only matters through its onFail, which starts the
                    // retry below.
                    googleADs.Build(context, "YOUR_ADMOB_AD_UNIT_ID", new GoogleADs.AdCallback() {
                        @Override
                        public void onLoad() {

                        }

                        @Override
                        public void onOpen() {

                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onFail() {
                            // This is the second AdMob attempt. Its onFail is empty, which ends
                            // the chain.
                            GoogleADs googleADs1 = new GoogleADs();
                            googleADs1.Build(context, "YOUR_ADMOB_AD_UNIT_ID", new GoogleADs.AdCallback() {
                                @Override
                                public void onLoad() {

                                }

                                @Override
                                public void onOpen() {

                                }

                                @Override
                                public void onClose() {

                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }
                    });


                }
            });
        } catch (Exception e) {
            // This branch is reached when creating FanADs or calling its Build throws
            // synchronously. A single AdMob attempt is made here, and any exception from it is
            // swallowed, so init itself never throws.
            try {
                GoogleADs googleADs = new GoogleADs();
                googleADs.Build(context, "YOUR_ADMOB_AD_UNIT_ID", new GoogleADs.AdCallback() {
                    @Override
                    public void onLoad() {

                    }

                    @Override
                    public void onOpen() {

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onFail() {

                    }
                });
            } catch (Exception ex) {

            }
        }

    }

}
