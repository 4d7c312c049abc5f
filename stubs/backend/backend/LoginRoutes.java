/*
 * Stand-in backend routes for log-in and sign-up (common.app.core.api.LoginApi, SettingApi.getLoginTip, the legacy
 * ApiRequest of QuickLoginActivity): image captcha, SMS code (kept here, never sent; tests read it with smsCode),
 * log-in by password and by code, sign-up, third-party log-in and its sign-up. Users live in store.users.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class LoginRoutes {

    public static final int NOT_REGISTERED = 709;
    public static final int ALREADY_REGISTERED = 705;
    public static final int BIND_PHONE = 1008;
    public static final int CODE_EXPIRED = 10004;
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    private static final Map<Backend, LoginRoutes> INSTANCES = new HashMap<>();

    private final Store store;
    private final Random random = new Random();
    /** sessKey -> captcha text of that session. */
    private final Map<String, String> captchas = new HashMap<>();
    /** phone -> last SMS code and when it was issued. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsTimes = new HashMap<>();
    /** phones whose SMS code was checked by verify-phone, for the sign-up that follows. */
    private final Map<String, Long> verifiedPhones = new HashMap<>();
    private boolean captchaOpen;

    private LoginRoutes(Store store) {
        this.store = store;
    }

    public static LoginRoutes of(Backend backend) {
        return INSTANCES.get(backend);
    }

    /** The SMS code last issued for a phone (as the app sent it), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The captcha text of a session, or null. */
    public synchronized String captcha(String sessKey) {
        return captchas.get(sessKey);
    }

    /** Turns the image captcha on or off for the captcha route (off by default). */
    public synchronized void setCaptchaOpen(boolean open) {
        captchaOpen = open;
    }

    /** Makes a code issued for the phone count as issued long ago. */
    public synchronized void expireCode(String phone) {
        smsTimes.put(phone, 0L);
        verifiedPhones.remove(phone);
    }

    public static void register(Backend b) {
        LoginRoutes routes = new LoginRoutes(b.store);
        INSTANCES.put(b, routes);
        b.route("user/image-captcha", routes::imageCaptcha);
        b.route("user/send-sms-code", routes::sendSmsCode);
        b.route("user/verify-phone", routes::verifyPhone);
        b.route("user/login", routes::login);
        b.route("user/login-by-sms", routes::loginBySms);
        b.route("user/register", routes::register);
        b.route("user/third-login", routes::thirdLogin);
        b.route("user/register-third", routes::registerThird);
        b.route("setting/login-tip", request -> {
            JSONObject tip = new JSONObject();
            tip.put("login_tip", "");
            return tip;
        });
    }

    private Object imageCaptcha(Backend.Request request) {
        String sessKey = request.get("sessKey", UUID.randomUUID().toString());
        JSONObject data = new JSONObject();
        data.put("sessKey", sessKey);
        data.put("open", captchaOpen ? 1 : 0);
        if (captchaOpen) {
            String text = String.format("%04d", random.nextInt(10000));
            captchas.put(sessKey, text);
            data.put("captcha", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(image(text)));
        }
        return data;
    }

    private Object sendSmsCode(Backend.Request request) throws Backend.Ret {
        String phone = request.get("phone", "");
        if (digits(phone).length() < 5) {
            throw new Backend.Ret(1, "请输入正确的手机号");
        }
        checkCaptcha(request);
        int type = request.getInt("type", 0);
        JSONObject user = userByPhone(phone);
        if (type == 0 && user != null) {
            throw new Backend.Ret(ALREADY_REGISTERED, "该手机号已经被注册");
        }
        if (type == 2 && user == null) {
            throw new Backend.Ret(NOT_REGISTERED, "该手机号还未注册");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        smsTimes.put(phone, System.currentTimeMillis());
        return "";
    }

    private Object verifyPhone(Backend.Request request) throws Backend.Ret {
        String phone = request.get("phone", "");
        checkSmsCode(phone, request.get("verifyCode", ""));
        verifiedPhones.put(phone, System.currentTimeMillis());
        return "";
    }

    private Object login(Backend.Request request) throws Backend.Ret {
        String name = request.get("username", "");
        String password = password(request);
        for (JSONObject user : store.users) {
            if ((name.equals(user.getString("username")) || name.equals(user.getString("phone")))
                    && password.equals(user.getString("password"))) {
                if (!request.get("openId", "").isEmpty()) {
                    user.put("third", request.get("thirdPartyType", "") + ":" + request.get("openId"));
                }
                return session(user);
            }
        }
        throw new Backend.Ret(1, "用户名或密码错误");
    }

    private Object loginBySms(Backend.Request request) throws Backend.Ret {
        String phone = request.get("phone", "");
        JSONObject user = userByPhone(phone);
        if (user == null) {
            throw new Backend.Ret(NOT_REGISTERED, "该手机号还未注册");
        }
        checkSmsCode(phone, request.get("verifyCode", ""));
        smsCodes.remove(phone);
        return session(user);
    }

    private Object register(Backend.Request request) throws Backend.Ret {
        String username = request.get("username", "");
        String password = password(request);
        String phone = request.get("phone", "");
        if (username.isEmpty() || password.isEmpty()) {
            throw new Backend.Ret(1, "用户名和密码不能为空");
        }
        checkCaptcha(request);
        if (!phone.isEmpty()) {
            checkVerified(phone);
        }
        checkNewUser(username, phone);
        JSONObject user = newUser(username, password, phone, request.getInt("gender", 0));
        verifiedPhones.remove(phone);
        return session(user);
    }

    private Object thirdLogin(Backend.Request request) throws Backend.Ret {
        String key = request.get("thirdPartyType", "") + ":" + request.get("openId", "");
        for (JSONObject user : store.users) {
            if (key.equals(user.getString("third"))) {
                return session(user);
            }
        }
        JSONObject data = new JSONObject();
        data.put("nickname", request.get("nickname", ""));
        throw new Backend.Ret(BIND_PHONE, "请绑定手机号", data);
    }

    private Object registerThird(Backend.Request request) throws Backend.Ret {
        String type = request.get("thirdPartyType", "");
        String openId = request.get("openId", "");
        if (type.isEmpty() || openId.isEmpty()) {
            throw new Backend.Ret(1, "缺少第三方账号");
        }
        String phone = request.get("phone", "");
        if (!phone.isEmpty()) {
            checkVerified(phone);
        }
        JSONObject user = phone.isEmpty() ? null : userByPhone(phone);
        if (user == null) {
            String username = request.get("username", "");
            checkNewUser(username, "");
            user = newUser(username, "", phone, request.getInt("gender", 0));
        }
        user.put("third", type + ":" + openId);
        verifiedPhones.remove(phone);
        return session(user);
    }

    private void checkCaptcha(Backend.Request request) throws Backend.Ret {
        String sessKey = request.get("sessKey", "");
        String expected = captchas.get(sessKey);
        if (captchaOpen && (expected == null || !expected.equalsIgnoreCase(request.get("code", "")))) {
            throw new Backend.Ret(1, "图片验证码错误");
        }
        captchas.remove(sessKey);
    }

    private void checkSmsCode(String phone, String code) throws Backend.Ret {
        String expected = smsCodes.get(phone);
        Long time = smsTimes.get(phone);
        if (expected == null || time == null || System.currentTimeMillis() - time > CODE_LIFETIME_MS) {
            throw new Backend.Ret(CODE_EXPIRED, "验证码已失效，请重新获取");
        }
        if (!expected.equals(code)) {
            throw new Backend.Ret(1, "验证码错误");
        }
    }

    private void checkVerified(String phone) throws Backend.Ret {
        Long time = verifiedPhones.get(phone);
        if (time == null || System.currentTimeMillis() - time > CODE_LIFETIME_MS) {
            throw new Backend.Ret(CODE_EXPIRED, "验证码已失效，请返回重新获取");
        }
    }

    private void checkNewUser(String username, String phone) throws Backend.Ret {
        for (JSONObject user : store.users) {
            if (username.equals(user.getString("username"))) {
                throw new Backend.Ret(1, "用户名已存在");
            }
        }
        if (!phone.isEmpty() && userByPhone(phone) != null) {
            throw new Backend.Ret(ALREADY_REGISTERED, "该手机号已经被注册");
        }
    }

    private JSONObject newUser(String username, String password, String phone, int gender) {
        int uid = 1;
        for (JSONObject user : store.users) {
            uid = Math.max(uid, user.getIntValue("uid") + 1);
        }
        JSONObject user = new JSONObject();
        user.put("uid", uid);
        user.put("username", username);
        user.put("password", password);
        user.put("phone", phone);
        user.put("gender", gender);
        store.users.add(user);
        return user;
    }

    private JSONObject userByPhone(String phone) {
        String wanted = digits(phone);
        for (JSONObject user : store.users) {
            String own = digits(user.getString("phone"));
            if (!wanted.isEmpty() && (own.equals(wanted) || own.endsWith(wanted) || wanted.endsWith(own) && !own.isEmpty())) {
                return user;
            }
        }
        return null;
    }

    /** The user as UserDataEntity reads it, with a new session token. */
    private JSONObject session(JSONObject user) {
        JSONObject data = new JSONObject();
        data.put("user_id", user.getIntValue("uid"));
        data.put("username", user.getString("username"));
        data.put("nickname", user.getString("username"));
        data.put("phone", user.getString("phone"));
        data.put("avatar", user.getString("avatar"));
        data.put("token", store.login(user.getIntValue("uid")));
        return data;
    }

    private static String password(Backend.Request request) {
        String password = request.get("password", "");
        if (request.getInt("encode", 0) == 1) {
            password = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
        }
        return password;
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    private static byte[] image(String text) {
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLUE);
        g.drawString(text, 20, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
