// Stand-in for the ad SDK (not served; an ad service has no fill here): the personalisation notice of a
// dislike dialog.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
