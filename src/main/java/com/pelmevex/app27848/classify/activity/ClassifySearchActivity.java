/*
 * Lets the user type a keyword and shows live fuzzy-search suggestions while the box has text, or
 * past searches while it is empty. It then opens a results screen for the chosen keyword. init()
 * and onNewIntent() read the scope id and keyword from the intent, build the views and adapters,
 * attach listeners and then apply the keyword; the adapters must exist before the listeners and
 * applyKeyword use them. searchFrom scopes the history store, the fuzzy request and the launched
 * screen. actionMode is kept in step with the input text and decides whether the action button
 * cancels or searches.
 */
package com.pelmevex.app27848.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.classify.adapter.ClassifySearchAdapter;
import com.pelmevex.app27848.classify.adapter.ClassifySearchHistoryAdapter;
import com.pelmevex.app27848.classify.entity.FuzzySearchEntity;
import com.wangjing.dbhelper.model.ClassifySearchHistoryEntity;

import common.kit.util.StringUtils;
import com.pelmevex.app27848.callback.JsonCallback;
import e.framework.app.db.SearchHistoryHelper;
import e.framework.app.request.SearchRequest;
import com.squareup.okhttp.Request;

import java.util.List;

public class ClassifySearchActivity extends BaseActivity {

    /**
     * Values of actionMode. In search mode the action button saves and opens the typed keyword; in
     * cancel mode it finishes the screen.
     */
    private static final int ACTION_SEARCH = 1000;
    private static final int ACTION_CANCEL = 1001;

    public TextView actionButton;
    public ImageView clearButton;
    public EditText searchInput;
    public RecyclerView historyView;
    public RecyclerView searchResultView;

    public ClassifySearchAdapter searchAdapter;

    public int actionMode = ACTION_CANCEL;
    public SearchRequest<FuzzySearchEntity> searchRequest;
    public ClassifySearchHistoryAdapter historyAdapter;

    /**
     * Category scope from the search_from extra, 0 when absent. It also decides the home extra
     * passed when results are launched.
     */
    public int searchFrom;
    /**
     * Chooses the target screen in launchSearchResult(). It is read only in init(), so
     * onNewIntent() keeps the first intent's value.
     */
    public boolean fromSecond;

    /**
     * 初始化界面
     *
     * @param savedInstanceState 初始化参数
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_search);
        setSlideBack();
        initViews();

        // Stays null when there is no intent or no kw extra, and applyKeyword() treats null as
        // empty.
        String keyword = null;
        if (getIntent() != null) {
            searchFrom = getIntent().getIntExtra("search_from", 0);
            fromSecond = getIntent().getBooleanExtra("from_second", false);
            if (getIntent().getStringExtra("kw") != null) {
                keyword = getIntent().getStringExtra("kw");
            }

        }
        // Adapters are built after searchFrom is read because the history adapter is created with
        // it. They must exist before initListener(), which sets a listener on the search adapter.
        initAdapters();
        initListener();
        applyKeyword(keyword);

    }

    public final void applyKeyword(String keyword) {
        if (!StringUtils.isEmpty(keyword)) {
            searchInput.setText(keyword);
            // Places the cursor after the prefilled keyword.
            searchInput.setSelection(keyword.length());
            clearButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.search);
            actionMode = ClassifySearchActivity.ACTION_SEARCH;
            //触发模糊搜索
            performFuzzySearch(keyword);
        } else {
            searchInput.setText("");
            clearButton.setVisibility(View.GONE);
            actionButton.setText(R.string.cancel);
            actionMode = ClassifySearchActivity.ACTION_CANCEL;
        }
    }

    public final void initListener() {

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box switches back to history, scrolls both lists to the top and
                // puts the button in cancel mode. Any non-empty text starts a new fuzzy search on
                // every change.
                if (StringUtils.isEmpty(s.toString())) {
                    historyView.setVisibility(View.VISIBLE);
                    searchResultView.setVisibility(View.GONE);
                    searchResultView.smoothScrollToPosition(0);
                    historyView.smoothScrollToPosition(0);
                    actionButton.setText(R.string.cancel);
                    clearButton.setVisibility(View.GONE);
                    actionMode = ACTION_CANCEL;
                } else {
                    actionButton.setText(R.string.search);
                    actionMode = ACTION_SEARCH;
                    clearButton.setVisibility(View.VISIBLE);
                    performFuzzySearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and an empty box shows a toast and
                // saves nothing. Returning false lets the default editor-action handling run as
                // well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    String input = searchInput.getText().toString();
                    if (!StringUtils.isEmpty(input)) {
                        saveHistory(input);
                        launchSearchResult(input);
                    } else {
                        Toast.makeText(mContext, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search mode is set only when the input turns non-empty, by the text watcher or
                // applyKeyword(). For that reason this branch does not check for empty text again.
                if (actionMode == ACTION_CANCEL) {
                    finish();
                } else if (actionMode == ACTION_SEARCH) {
                    String input = searchInput.getText().toString();
                    saveHistory(input);
                    launchSearchResult(input);
                }
            }
        });

        searchAdapter.setOnItemClickListener(new ClassifySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped suggestion is saved to history, then opened in the results screen.
                saveHistory(searchAdapter.getDataList().get(position));
                launchSearchResult(searchAdapter.getDataList().get(position));
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing through setText lets the text watcher restore the history view and
                // cancel mode.
                searchInput.setText("");
            }
        });
    }

    public final void initViews() {
        searchInput = findViewById(R.id.et_search);
        // Focus starts in the input box.
        searchInput.requestFocus();
        actionButton = findViewById(R.id.search);
        clearButton = findViewById(R.id.iv_delete);
        clearButton.setVisibility(View.GONE);
        searchResultView = findViewById(R.id.recyclerView_search);
        historyView = findViewById(R.id.recyclerView_history);
        // A new request object is created each time views are built, including from onNewIntent().
        searchRequest = new SearchRequest<>();
    }

    public final void initAdapters() {
        // A history tap opens results directly, without saving the keyword to history again.
        historyAdapter = new ClassifySearchHistoryAdapter(this, searchFrom, new ClassifySearchHistoryAdapter.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(String keyword) {
                //跳转到搜索结果页面
                hideSoftKeyboard();
                launchSearchResult(keyword);
            }
        });
        historyView.setItemAnimator(new DefaultItemAnimator());
        historyView.setLayoutManager(new LinearLayoutManager(mContext));
        historyView.setAdapter(historyAdapter);

        searchAdapter = new ClassifySearchAdapter(this);
        searchResultView.setItemAnimator(new DefaultItemAnimator());
        searchResultView.setLayoutManager(new LinearLayoutManager(mContext));
        searchResultView.setAdapter(searchAdapter);
        // The results list starts hidden, so the screen opens on history until text is entered.
        searchResultView.setVisibility(View.GONE);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance rebuilds its views, adapters and listeners and applies the new kw
        // extra. A null intent resets the box to the empty cancel state instead.
        initViews();
        if (intent != null) {
            searchFrom = intent.getIntExtra("search_from", 0);
        }
        initAdapters();
        initListener();
        if (intent != null) {
            applyKeyword(intent.getStringExtra("kw"));
        } else {
            searchInput.setText("");
            clearButton.setVisibility(View.GONE);
            actionButton.setText(R.string.cancel);
            actionMode = ClassifySearchActivity.ACTION_CANCEL;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded every time the screen comes to the front.
        loadSearchHistory();
    }

    public final void loadSearchHistory() {
        List<ClassifySearchHistoryEntity> searchHistoryEntities = SearchHistoryHelper.getHistory(searchFrom);
        // An empty or null history leaves the adapter's previous data in place.
        if (searchHistoryEntities != null && searchHistoryEntities.size() > 0) {
            historyAdapter.setData(searchHistoryEntities);
        }
    }

    public final void saveHistory(String history) {
        // Stores the entry under the current scope, then reloads so the list includes it.
        SearchHistoryHelper.addHistory(searchFrom, history);
        loadSearchHistory();
    }


    public final void launchSearchResult(String keyword) {
        // Example: with searchFrom 0, SearchClassifyActivity opens with home true; with searchFrom
        // 5, it opens with home false. When fromSecond is set, ClassifyListActivity is opened
        // instead and gets only category_id and kw.
        if (!fromSecond) {
            Intent intent = new Intent(mContext, SearchClassifyActivity.class);
            intent.putExtra("category_id", searchFrom);
            intent.putExtra("kw", keyword);
            if (searchFrom == 0) {
                intent.putExtra("home", true);
            } else {
                intent.putExtra("home", false);
            }
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ClassifyListActivity.class);
            intent.putExtra("category_id", searchFrom);
            intent.putExtra("kw", keyword);
            mContext.startActivity(intent);
        }
    }

    public final void performFuzzySearch(String keyword) {
        // Shows suggestions, hides history, sets footer state 1103 and clears old suggestions
        // before the request goes out.
        searchResultView.setVisibility(View.VISIBLE);
        historyView.setVisibility(View.GONE);
        searchAdapter.setFooterState(1103);
        searchAdapter.clear();
        searchRequest.fuzzySearch(searchFrom, keyword, new JsonCallback<FuzzySearchEntity>() {
            @Override
            public void onSuccess(FuzzySearchEntity response) {
                super.onSuccess(response);
                // A response for a keyword that no longer matches the input is ignored.
                if (!keyword.equals(searchInput.getText().toString())) {
                    // For example, typing a then ab sends two requests, and a reply for a that
                    // arrives after ab is in the box is dropped here.
                    return;
                }
                // A ret of 0 with a list fills the suggestions with footer state 1107, passing the
                // typed keyword along. A null list or any other ret sets footer state 1105.
                if (response.getRet() == 0) {
                    if (response.getData() != null) {
                        List<String> keywords = response.getData();
                        searchAdapter.setFooterState(1107);
                        searchAdapter.setData(keywords, keyword);
                    } else {
                        searchAdapter.setFooterState(1105);
                    }
                } else {
                    searchAdapter.setFooterState(1105);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request call, Exception e, int id) {
                // Errors are not checked against the current input, so a failed request for an
                // older keyword still shows the toast and sets footer state 1105.
                super.onError(call, e, id);
                String str = mContext.getResources().getString(R.string.http_request_failed);
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                searchAdapter.setFooterState(1105);
            }
        });
    }
}
