// Stand-in for FishBun (com.sangcomz:fishbun), which is not served here.
package com.sangcomz.fishbun.adapter.image.impl;

/**
 * The image adapter FishBun is handed; the stand-in draws no album, so it holds nothing.
 */
public class GlideAdapter {
}
