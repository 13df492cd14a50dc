package com.galvonia.imgsearch.components.bar;

/**
 * Implemented by a screen whose layout holds the action_bar layout: BaseFragmentActivity fills the
 * bar from these answers.
 */
public interface ActionBarProvider {

    String getMainTitle();

    boolean leftBack();

    boolean rightBack();
}
