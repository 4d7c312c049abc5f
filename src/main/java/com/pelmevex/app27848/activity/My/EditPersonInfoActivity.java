/*
 * Loads the user's profile into a form, lets the gender be picked from a two-item dialog, and
 * saves all fields back in one request. The form is filled asynchronously from getProfile, so a
 * save tapped before that reply arrives sees empty fields and is stopped by the required-field
 * check. The gender is held as a code in the gender field rather than read from the view, and
 * showGender is the single place that sets both the code and its label. A successful save updates
 * the cached user's name, posts a RefreshEvent and closes the screen.
 */
package com.pelmevex.app27848.activity.My;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.databinding.ActivityEditPersonInfoBinding;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import api.UserService;
import common.app.core.event.RefreshEvent;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * Editing one's own profile and dating data (extra type: none to fill it in, 2 to fix it after a failed review,
 * 3 from the anonymous page): nickname, gender, birthday, height, job, home, declaration and tags, prefilled from
 * the server. Saving joins the dating area; nickname, gender, birthday and height are required.
 */
public class EditPersonInfoActivity extends BaseActivity {

    /**
     * The index is the code minus one: code 1 maps to the first entry and code 2 to the second.
     */
    private static final String[] GENDERS = {"男", "女"};

    private ActivityEditPersonInfoBinding binding;
    /**
     * 0 means unset; 1 and 2 index GENDERS.
     */
    private int gender;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityEditPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra only changes the title: type 2 gets one wording and every other value gets the
        // other.
        binding.tvTitle.setText(getIntent().getIntExtra("type", 0) == 2 ? "更新资料" : "编辑资料");
        binding.rlFinish.setOnClickListener(v -> finish());
        // The dialog reports a 0-based index, so which + 1 turns it into the code; tapping the
        // second entry gives 2.
        binding.rlGender.setOnClickListener(v -> new AlertDialog.Builder(mContext)
                .setItems(GENDERS, (dialog, which) -> showGender(which + 1)).show());
        binding.tvCommit.setOnClickListener(v -> save());
        HttpClient.getInstance().create(UserService.class).getProfile().enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                JSONObject data = response.getData();
                binding.tvName.setText(data.getString("username"));
                showGender(data.getIntValue("gender"));
                binding.tvBirthday.setText(data.getString("birthday"));
                binding.tvStature.setText(data.getString("height"));
                binding.tvProfession.setText(data.getString("job"));
                binding.tvAddr.setText(data.getString("habitation"));
                binding.tvDeclaration.setText(data.getString("declaration"));
                // Tags arrive as an array and are shown joined by spaces; save sends that same
                // text back.
                binding.tvLabel.setText(TextUtils.join(" ", data.getJSONArray("tags")));
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                Toast.makeText(mContext, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showGender(int value) {
        // Any other code, such as 0 or 3, becomes 0 and shows an empty label, which save treats as
        // unchosen.
        gender = value == 1 || value == 2 ? value : 0;
        binding.tvGender.setText(gender == 0 ? "" : GENDERS[gender - 1]);
    }

    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    private void save() {
        // Checked in order, and the first miss wins: with both name and birthday empty, only the
        // nickname warning shows.
        String warning = text(binding.tvName).isEmpty() ? "请填写昵称" : gender == 0 ? "请选择性别"
                : text(binding.tvBirthday).isEmpty() ? "请填写生日" : text(binding.tvStature).isEmpty() ? "请填写身高" : null;
        if (warning != null) {
            Toast.makeText(mContext, warning, Toast.LENGTH_SHORT).show();
            return;
        }
        // Captured as final so the success callback can write the saved name to the cached user.
        final String name = text(binding.tvName);
        Map<String, String> fields = new HashMap<>();
        fields.put("username", name);
        // Sent as the numeric code, 1 or 2.
        fields.put("gender", String.valueOf(gender));
        fields.put("birthday", text(binding.tvBirthday));
        fields.put("height", text(binding.tvStature));
        fields.put("job", text(binding.tvProfession));
        fields.put("habitation", text(binding.tvAddr));
        fields.put("declaration", text(binding.tvDeclaration));
        fields.put("tags", text(binding.tvLabel));
        HttpClient.getInstance().create(UserService.class).saveProfile(fields).enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                // Only the username is copied into the cached user; the other fields are not
                // updated locally.
                UserDataEntity user = UserManager.getInstance().getUserDataEntity();
                if (user != null) {
                    user.setUsername(name);
                    UserManager.getInstance().saveUser(user);
                }
                // Posted before finishing, so screens listening for RefreshEvent can reload.
                MyApplication.getBus().post(new RefreshEvent());
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                Toast.makeText(mContext, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
