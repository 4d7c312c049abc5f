package lib.business.app.util;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The like state and the replies sent here for each post, so other lists showing it can follow. */
public class PaiStatusHelper {

    private static final Map<Integer, Boolean> LIKED = new HashMap<>();
    private static final Map<Integer, List<PaiReplyEntity>> REPLIES = new HashMap<>();

    /** wasLiked is the state before the request: the post is liked now when it was not. */
    public static void updateLike(int targetId, boolean wasLiked) {
        LIKED.put(targetId, !wasLiked);
    }

    public static void addReply(int targetId, PaiReplyEntity reply) {
        List<PaiReplyEntity> list = REPLIES.get(targetId);
        if (list == null) {
            list = new ArrayList<>();
            REPLIES.put(targetId, list);
        }
        list.add(reply);
    }

    public static Boolean isLiked(int targetId) {
        return LIKED.get(targetId);
    }

    public static List<PaiReplyEntity> getReplies(int targetId) {
        return REPLIES.get(targetId);
    }
}
