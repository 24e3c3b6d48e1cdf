/*
 * Lays out a pair of TOwnerVesselGroup panels as a start/end range, with a label beside each in a
 * two-by-two GridBagLayout. Each side's callback copies the other side's codes into the search
 * conditions, so the start company lookup is capped by the end company and the end lookup is
 * floored by the start. Vessel codes are cross-bounded only while both sides name the same
 * company. isSmallerFrom applies the same company-then-vessel ordering to check a range. Every
 * constructor runs initComponents, allocateComponents and addEvent in that order, because layout
 * and listeners both need the built panels.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 事業グループ・事業先（範囲指定）
 */
public class TOwnerVesselGroupRange extends TPanel {

    /** デフォルトTitle */
    protected static final String DEFAULT_TITLE = "COW102";

    /** 開始 */
    public TOwnerVesselGroup ctrlOwnerVesselGroupFrom;

    /** 終了 */
    public TOwnerVesselGroup ctrlOwnerVesselGroupTo;

    /** 開始ラベル */
    protected TLabel lblStart;

    /** 終了ラベル */
    protected TLabel lblEnd;

    /**
     * コンストラクタ
     */
    public TOwnerVesselGroupRange() {
        // Defaults to no ship-build setup, a border, and the default title message ID.
        this(false, true, DEFAULT_TITLE);
    }

    /**
     * 指定のOwnerVesselGroupRangeを初期化します。
     * 
     * @param isForShipBuild 是否为造船业务进行初始化
     */
    public TOwnerVesselGroupRange(boolean isForShipBuild) {
        this(isForShipBuild, true, DEFAULT_TITLE);
    }

    /**
     * 指定のOwnerVesselGroupRangeを初期化します。
     * 
     * @param isForShipBuild 是否为造船业务进行初始化
     * @param needBorder Border表示するか
     */
    public TOwnerVesselGroupRange(boolean isForShipBuild, boolean needBorder) {
        this(isForShipBuild, needBorder, DEFAULT_TITLE);
    }

    /**
     * 指定のOwnerVesselGroupRangeを初期化します。
     * 
     * @param isForShipBuild 是否为造船业务进行初始化
     * @param needBorder Border表示するか
     * @param title TitleMessageID
     */
    public TOwnerVesselGroupRange(boolean isForShipBuild, boolean needBorder, String title) {
        // The order matters: allocateComponents adds and measures the panels created here, and
        // addEvent attaches listeners to them.
        initComponents(isForShipBuild);
        allocateComponents(needBorder, title);
        addEvent();
    }

    /**
     * 画面コンポーネントを配置します。
     * 
     * @param needBorder Border表示するか
     * @param title Title
     */
    protected void allocateComponents(boolean needBorder, String title) {

        // Layout
        setLayout(new GridBagLayout());

        // 表示
        setOpaque(false);

        // Border
        if (needBorder) {
            // The titled border starts with an empty caption; setLangMessageID then applies the
            // title message ID to this panel.
            setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
            setLangMessageID(title);
        }

        // Start
        lblStart.setLangMessageID("C01497");
        // Labels sit in column 0 anchored NORTHEAST, so they hug the field from the right; fields
        // sit in column 1 anchored NORTHWEST.
        GridBagConstraints gb = new GridBagConstraints();
        gb.gridx = 0;
        gb.gridy = 0;
        // The label gets a top inset of 3 pixels while its field gets 0, shifting the label 3
        // pixels lower than the field's top.
        gb.insets = new Insets(3, 5, 5, 5);
        gb.anchor = GridBagConstraints.NORTHEAST;
        add(lblStart, gb);

        gb = new GridBagConstraints();
        gb.gridx = 1;
        gb.gridy = 0;
        gb.insets = new Insets(0, 5, 5, 5);
        gb.anchor = GridBagConstraints.NORTHWEST;
        add(getFieldFrom(), gb);

        // End
        lblEnd.setLangMessageID("C01503");
        gb = new GridBagConstraints();
        gb.gridx = 0;
        gb.gridy = 1;
        gb.insets = new Insets(3, 5, 5, 5);
        gb.anchor = GridBagConstraints.NORTHEAST;
        add(lblEnd, gb);

        gb = new GridBagConstraints();
        gb.gridx = 1;
        gb.gridy = 1;
        gb.insets = new Insets(0, 5, 5, 5);
        gb.anchor = GridBagConstraints.NORTHWEST;
        add(getFieldTo(), gb);

        // Sizing runs after both panels are added, since reSize reads their widths and heights.
        reSize();
    }

    /**
     * サイズ調整
     */
    protected void reSize() {

        // Width is label plus field plus two 10-pixel gaps, height is both fields plus 10; for
        // example a 60-pixel label, 300-pixel field and two 60-pixel-high fields give 380 by 130.
        setSize(lblStart.getWidth() + 10 + getFieldFrom().getWidth() + 10, getFieldFrom().getHeight()
            + getFieldTo().getHeight() + 10);
    }

    /**
     * TAB順の設定
     * 
     * @param tabControlNo TAB順
     */
    public void setTabControlNo(int tabControlNo) {
        // Both halves receive the same tab number, so their relative tab order is left to the
        // panels themselves.
        getFieldFrom().setTabControlNo(tabControlNo);
        getFieldTo().setTabControlNo(tabControlNo);
    }

    /**
     * 画面コンポーネントの初期化
     * 
     * @param isForShipBuild 是否为造船业务进行初始化
     */
    protected void initComponents(boolean isForShipBuild) {

        // Both halves are built with the same isForShipBuild flag, so start and end always behave
        // alike.
        ctrlOwnerVesselGroupFrom = new TOwnerVesselGroup(isForShipBuild);
        ctrlOwnerVesselGroupTo = new TOwnerVesselGroup(isForShipBuild);

        lblStart = new TLabel();
        lblEnd = new TLabel();
    }

    /**
     * イベントを付加します。
     */
    protected void addEvent() {

        // 事業グループ・事業先
        ctrlOwnerVesselGroupFrom.addCallBackListener(new TCallBackListener() {

            // After the start side changes, the end company search gets the start company as its
            // lower bound. If both sides then share a company, the vessel searches are
            // cross-bounded. For example, start company A with vessel V1 and end company A with
            // vessel V5 give a start vessel upper bound of V5 and an end vessel lower bound of V1.
            @Override
            public void after() {
                // 開始事業先ColeFrom
                String beginCompanyCode = ctrlOwnerVesselGroupFrom.getCompanyCode();
                // 終了事業先ColeTo
                String endCompanyCode = ctrlOwnerVesselGroupTo.getCompanyCode();
                // 開始事業先船ColeFrom
                String beginVesselCode = ctrlOwnerVesselGroupFrom.getVesselCode();
                // 終了事業先船ColeTo
                String endVesselCode = ctrlOwnerVesselGroupTo.getVesselCode();

                // 終了事業先CodeFromの設定
                ctrlOwnerVesselGroupTo.getCompanySearchCondition().setCodeFrom(beginCompanyCode);

                // With different companies the vessel bounds are reset to empty strings, so
                // vessels of one company are not filtered by codes of another.
                if (beginCompanyCode.equals(endCompanyCode)) {
                    // 開始事業先船CodeToの設定
                    ctrlOwnerVesselGroupFrom.getVesselSearchCondition().setCodeTo(endVesselCode);
                    // 終了事業先船CodeFromの設定
                    ctrlOwnerVesselGroupTo.getVesselSearchCondition().setCodeFrom(beginVesselCode);
                } else {
                    // 開始事業先船CodeToの設定
                    ctrlOwnerVesselGroupFrom.getVesselSearchCondition().setCodeTo("");
                    // 終了事業先船CodeFromの設定
                    ctrlOwnerVesselGroupTo.getVesselSearchCondition().setCodeFrom("");
                }
            }
        });

        // The mirror of the start listener: after the end side changes, the start company search
        // gets the end company as its upper bound.
        ctrlOwnerVesselGroupTo.addCallBackListener(new TCallBackListener() {

            @Override
            public void after() {
                // 開始事業先ColeFrom
                String beginCompanyCode = ctrlOwnerVesselGroupFrom.getCompanyCode();
                // 終了事業先ColeTo
                String endCompanyCode = ctrlOwnerVesselGroupTo.getCompanyCode();
                // 開始事業先船ColeFrom
                String beginVesselCode = ctrlOwnerVesselGroupFrom.getVesselCode();
                // 終了事業先船ColeTo
                String endVesselCode = ctrlOwnerVesselGroupTo.getVesselCode();
                // 開始事業先CodeToの設定
                ctrlOwnerVesselGroupFrom.getCompanySearchCondition().setCodeTo(endCompanyCode);

                // The vessel bounds follow the same rule as the start listener: cross-bounded for
                // the same company, reset to empty strings otherwise.
                if (beginCompanyCode.equals(endCompanyCode)) {
                    // 開始事業先船CodeToの設定
                    ctrlOwnerVesselGroupFrom.getVesselSearchCondition().setCodeTo(endVesselCode);
                    // 終了事業先船CodeFromの設定
                    ctrlOwnerVesselGroupTo.getVesselSearchCondition().setCodeFrom(beginVesselCode);
                } else {
                    // 開始事業先船CodeToの設定
                    ctrlOwnerVesselGroupFrom.getVesselSearchCondition().setCodeTo("");
                    // 終了事業先船CodeFromの設定
                    ctrlOwnerVesselGroupTo.getVesselSearchCondition().setCodeFrom("");
                }
            }
        });
    }

    /**
     * Start
     * 
     * @return 開始事業グループ・事業先
     */
    public TOwnerVesselGroup getFieldFrom() {
        return ctrlOwnerVesselGroupFrom;
    }

    /**
     * End
     * 
     * @return 終了事業グループ・事業先
     */
    public TOwnerVesselGroup getFieldTo() {
        return ctrlOwnerVesselGroupTo;
    }

    /**
     * 項目クリア
     */
    public void clear() {
        // Each half clears through its own panel, which resets its company and vessel fields.
        getFieldFrom().clear();
        getFieldTo().clear();
    }

    /**
     * 開始事業先コード取得
     * 
     * @return 開始事業先コード
     */
    public String getCompanyCodeFrom() {
        return ctrlOwnerVesselGroupFrom.getCompanyCode();
    }

    /**
     * 終了事業先コード取得
     * 
     * @return 終了事業先コード
     */
    public String getCompanyCodeTo() {
        return ctrlOwnerVesselGroupTo.getCompanyCode();
    }

    /**
     * 開始事業先船コード取得
     * 
     * @return 開始事業先船コード
     */
    public String getVesselCodeFrom() {
        return ctrlOwnerVesselGroupFrom.getVesselCode();
    }

    /**
     * 終了事業先船コード取得
     * 
     * @return 終了事業先船コード
     */
    public String getVesselCodeTo() {
        return ctrlOwnerVesselGroupTo.getVesselCode();
    }

    /**
     * 開始のチェック
     * 
     * @return true:開始のコードか終了のコードより小い
     */
    public boolean isSmallerFrom() {
        // 開始事業先ColeFrom
        String beginCompanyCode = ctrlOwnerVesselGroupFrom.getCompanyCode();
        // 終了事業先ColeTo
        String endCompanyCode = ctrlOwnerVesselGroupTo.getCompanyCode();
        // 開始事業先船ColeFrom
        String beginVesselCode = ctrlOwnerVesselGroupFrom.getVesselCode();
        // 終了事業先船ColeTo
        String endVesselCode = ctrlOwnerVesselGroupTo.getVesselCode();

        // A range with either company blank counts as correctly ordered, since one end is open.
        if (Util.isNullOrEmpty(beginCompanyCode) || Util.isNullOrEmpty(endCompanyCode)) {
            return true;
        }

        // Ordering compares vessel codes only when both sides share a company; otherwise the
        // company codes alone decide it, e.g. company A vs B is judged on A and B whatever the
        // vessels are.
        if (beginCompanyCode.equals(endCompanyCode)) {
            return Util.isSmallerThen(beginVesselCode, endVesselCode);
        } else {
            return Util.isSmallerThen(beginCompanyCode, endCompanyCode);
        }
    }
}
