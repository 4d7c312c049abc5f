/*
 * Holds display state for a post: a content height, a PaiNewDetailEntity, a from value, a style
 * that starts at 3, a hidden-content flag, a web URL that starts as an empty string, and a
 * currentShow fraction that starts at 0.3.
 */
package com.pelmevex.app27848.entity;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {
    public int postContentHeight;
    public PaiNewDetailEntity paiNewDetailEntity;
    public int from = 0;
    public int style = 3;
    public boolean isHidenContent;
    public String webUrl = "";
    public double currentShow=0.3;



    /**
     * Maps style to a layout: 3 gives new_post_style_three, 2 gives new_post_style_one, and 1
     * gives new_post_style_two. Any other value, such as 0 or 4, also gives new_post_style_three.
     */
    public int getLayoutId(){
        if (style==3){
            return R.layout.new_post_style_three;
        }else if (style==2){
            return R.layout.new_post_style_one;
        }else if (style==1){
            return R.layout.new_post_style_two;
        }else {
            return R.layout.new_post_style_three;
        }
    }
}
