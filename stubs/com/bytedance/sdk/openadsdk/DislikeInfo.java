// Stand-in for the ad SDK (not served; an ad service has no fill here): the reasons a user can give for
// disliking an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
