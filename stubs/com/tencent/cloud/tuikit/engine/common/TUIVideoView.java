// Stand-in for the room SDK's video view.
package com.tencent.cloud.tuikit.engine.common;

public class TUIVideoView {
}
