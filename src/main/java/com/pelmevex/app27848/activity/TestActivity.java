/*
 * Hosts a text field and a ChatExpressionView. start launches the screen from any context, and
 * init links the expression view to the field through the fragment manager.
 */
package com.pelmevex.app27848.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;

public class TestActivity extends BaseActivity {

    public EditText expressionInput;
    public ChatExpressionView expressionView;

    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
        expressionView = this.findViewById(R.id.chat_expression);
        expressionInput = this.findViewById(R.id.edittext);
        // Both views must already be found, because the expression view is bound to this EditText
        // using the activity's fragment manager.
        expressionView.bindEditText(getSupportFragmentManager(), expressionInput);

    }

    @Override
    public void setAppTheme() {

    }
}
