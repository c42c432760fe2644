/*
 * Fetches jokes from a paged HTTP endpoint with one blocking OkHttp call per text() call, and
 * parses the answer with Gson into the Page envelope. A shared static counter picks the page, so
 * calls from any JokeFactory walk through pages 1, 2, 3 and so on. The counter moves on whether or
 * not the call succeeds. Only the envelope's result list reaches the caller, and its JokeAll items
 * also hold like and unlike marks that callers set.
 */
package com.sm.calendar.network;

import com.google.gson.Gson;
import com.sm.calendar.http.ServerSetting;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The joke server, read a page at a time: each text() call fetches the next page.
 * Answers are {"status":0,"msg":"ok","result":[{"content":"..."}, ...]}.
 */
public class JokeApi {

    public static final String HOST = "https://joke.example";
    static final int PAGE_SIZE = 10;

    /**
     * Atomic and static, so concurrent calls each get a distinct page number; nothing here resets
     * it.
     */
    private static final AtomicInteger nextPage = new AtomicInteger(1);

    public static class JokeFactory {

        /** The next page of jokes; blocks; empty on failure, never null. */
        public ArrayList<JokeAll> text() {
            // getAndIncrement hands back the old value: the first call asks for
            // page=1&pagesize=10, the next for page=2.
            String url = HOST + "/joke/list?page=" + nextPage.getAndIncrement() + "&pagesize=" + PAGE_SIZE;
            try (Response response = ServerSetting.client().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    Page page = new Gson().fromJson(response.body().string(), Page.class);
                    // A nonzero status or a missing list ends in the empty list, the same as an
                    // HTTP error or an exception.
                    if (page != null && page.status == 0 && page.result != null) {
                        return page.result;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }
    }

    private static class Page {
        int status;
        String msg;
        ArrayList<JokeAll> result;
    }

    /** A joke (HTML text) and the reader's vote on it. */
    public static class JokeAll {
        private String content;
        private boolean like;
        private boolean unlike;
        private int unlikeCount;

        public String getContent() {
            return content;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public boolean isUnlike() {
            return unlike;
        }

        public void setUnlike(boolean unlike) {
            this.unlike = unlike;
        }

        public void setUnlikeCount(int unlikeCount) {
            this.unlikeCount = unlikeCount;
        }
    }
}
