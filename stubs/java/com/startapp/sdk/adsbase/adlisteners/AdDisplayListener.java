/* Stand-in for the StartApp SDK's AdDisplayListener: told when a shown ad goes away or cannot show. */
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adNotDisplayed(Ad ad);
}
