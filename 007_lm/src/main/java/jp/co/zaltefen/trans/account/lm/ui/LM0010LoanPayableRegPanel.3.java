package jp.co.zaltefen.trans.account.lm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.bizui.TCurrencyExchangeField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTabbedPane;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * Loan payable registration panel.
 */
public class LM0010LoanPayableRegPanel extends TPanelBusiness {

    protected LM0010LoanPayableRegPanelCtrl ctrl;

    TButton btnDelete;

    TButton btnExcel;

    TTextField DenNo;

    TPopupCalendar DenDate;

    TTabbedPane tbpnlBase;

    TCheckBox chkRollOver;

    TLabelField ctrlFormerBorrowedMoneyNumber;

    /** 各タブの使用可否ステータス */
    private TabCondition tabCondition;

    /** デフォルトのタブ使用フラグ */
    private void initTabCondition() {

        // By default only the principal header tab (index 0) is enabled. The others stay disabled
        // until loaded data or the swap flag enables them.
        tabCondition.setPriDetailTab(TabCondition.NOT_VISIBLE); // 借入-明細
        tabCondition.setPriHeaderTab(TabCondition.VISIBLE); // 借入-ヘッダー

        tabCondition.setSwapBDetailTab(TabCondition.NOT_VISIBLE); // 既存スワップ-明細
        tabCondition.setSwapBHeaderTab(TabCondition.NOT_VISIBLE); // 既存スワップ-ヘッダー

        tabCondition.setSwapLDetailTab(TabCondition.NOT_VISIBLE); // 新規スワップ-明細
        tabCondition.setSwapLHeaderTab(TabCondition.NOT_VISIBLE); // 新規スワップ-ヘッダー
    }

    /**
     * @return swapMap
     */
    public Map<Integer, LoanInfo> getSwapMap() {
        return swapMap;
    }

    /**
     * @param swapMap swapMap
     */
    public void setSwapMap(Map<Integer, LoanInfo> swapMap) {
        this.swapMap = swapMap;
    }

    /** 連想配列 キーは1:元本 2:スワップ借入 3:スワップ貸付 */
    private Map<Integer, LoanInfo> swapMap;

    /**
     * swapMapを初期化
     */
    public void clearSwapMap() {
        // After this call the map always holds keys 1, 2 and 3. The getters and setters below
        // index those keys directly, so they throw NullPointerException if this has not run.
        swapMap = new HashMap<Integer, LoanInfo>();
        swapMap.put(1, new LoanInfo());
        swapMap.put(2, new LoanInfo());
        swapMap.put(3, new LoanInfo());
    }

    /**
     * 元本情報取得
     *
     * @return 元本情報
     */
    public LoanInfo getPrincipalInfo() {
        return swapMap.get(1);
    }

    /**
     * スワップ借入情報取得
     *
     * @return スワップ借入情報
     */
    public LoanInfo getSwapBrowInfo() {
        return swapMap.get(2);
    }

    /**
     * スワップ貸付情報取得
     *
     * @return 連想配列 スワップ貸付情報
     */
    public LoanInfo getSwapLaonInfo() {
        return swapMap.get(3);
    }

    /**
     * 元本情報設定
     *
     * @param info 元本情報
     */
    public void setPrincipalInfo(LoanInfo info) {
        // This writes through the entry already stored under key 1 instead of putting a new one,
        // so the key set stays fixed.
        swapMap.get(1).setLoanInfo(info);
    }

    /**
     * スワップ借入情報設定
     *
     * @param info スワップ借入情報
     */
    public void setSwapBrowInfo(LoanInfo info) {
        swapMap.get(2).setLoanInfo(info);
    }

    /**
     * スワップ貸付情報設定
     *
     * @param info スワップ貸付情報
     */
    public void setSwapLoanInfo(LoanInfo info) {
        swapMap.get(3).setLoanInfo(info);
    }

    /**
     * Headerをセットする
     *
     * @param lmHeader ヘッダーM（元本）
     */
    public void setPrincipalHeaderInfo(LM_LOAN_HDR lmHeader) {
        // This uses the same slot as setPrincipalInfo but sets only that entry's base loan header.
        swapMap.get(1).setBaseLoan(lmHeader);
    }

    /**
     * Headerをセットする
     *
     * @param lmHeader ヘッダーM（既存スワップ）
     */
    public void setSwapBrowHeaderInfo(LM_LOAN_HDR lmHeader) {
        swapMap.get(2).setBaseLoan(lmHeader);
    }

    /**
     * Headerをセットする
     *
     * @param lmHeader ヘッダーM（新規スワップ）
     */
    public void setSwapLoanHeaderInfo(LM_LOAN_HDR lmHeader) {
        swapMap.get(3).setBaseLoan(lmHeader);
    }

    /**
     * 検索結果をGUIにセットする。設定後は書込モード
     *
     * @param swapMap 検索結果
     */
    public void setCopyData(Map<Integer, LoanInfo> swapMap) {
        ctrl.clearFieldForDialog();
        ctrl.setWriteMode(true);

        // 返ってきた情報が元本？スワップ借入？スワップ貸付？
        if (swapMap.containsKey(1)) { // 依頼区分「元本」
            // The parameter shadows the field, so this.swapMap is the panel's own map. Only the
            // first of keys 1, 2, 3 found in the result is copied; any others are ignored.
            LoanInfo info = swapMap.get(1);

            // 元本情報取得
            this.swapMap.get(1).setLoanInfo(info);

        } else if (swapMap.containsKey(2)) { // 依頼区分「スワップ」で元本と既存スワップ
            LoanInfo info = swapMap.get(2);

            // スワップ借入情報取得
            this.swapMap.get(2).setLoanInfo(info);

        } else if (swapMap.containsKey(3)) { // 依頼区分「スワップ」で元本と新規スワップ
            LoanInfo info = swapMap.get(3);

            // スワップ貸付情報取得
            this.swapMap.get(3).setLoanInfo(info);
        }

        // 元本Header描画
        ctrl.setPrincipalHeader();
        // The principal header was redrawn above even when a swap entry was copied, so it shows
        // whatever key 1 already held. A copy starts with roll-over reset to 0 and the check box
        // enabled, the reverse of setUpdateData.
        ctrl.setRollOver(0); // ロールオーバー
        chkRollOver.setEnabled(true);

        ctrlFormerBorrowedMoneyNumber.setEditable(false);
        btnDelete.setEnabled(false);
        btnExcel.setEnabled(false);

        // The copy keeps no slip number or date from the source, and delete and Excel stay
        // disabled.
        DenNo.setValue("");
        DenDate.setValue(null);
    }

    /**
     * 検索結果をGUIにセットする。設定後は参照モード
     *
     * @param swapMap 検索結果
     */
    public void setUpdateData(Map swapMap) {
        // Each key present in the result marks its header and detail tabs UPDATED. It also fills
        // the table whose number equals that detail tab's index (1, 3 or 5).
        ctrl.clearFieldForDialog();

        if (swapMap.containsKey(1)) { // 依頼区分「元本」

            // 元本情報
            setPrincipalInfo((LoanInfo) swapMap.get(1));

            // 元本Header
            ctrl.setPrincipalHeader();

            // 明細行-借入データ
            ctrl.setTableDs(this.swapMap.get(1).getPaticulars(), 1);

            // 更新
            tabCondition.setPriHeaderTab(TabCondition.UPDATED);
            tabCondition.setPriDetailTab(TabCondition.UPDATED);
        }

        // スワップ借入情報
        if (swapMap.containsKey(2)) { // 依頼区分「スワップ」で元本と既存スワップ

            // スワップ借入情報
            setSwapBrowInfo((LoanInfo) swapMap.get(2));

            // スワップ借入Header情報
            ctrl.setSwapBHeader();

            // 明細行-貸付データ
            ctrl.setTableDs(this.swapMap.get(2).getPaticulars(),
                3);

            // 更新
            tabCondition.setSwapBHeaderTab(TabCondition.UPDATED);
            tabCondition.setSwapBDetailTab(TabCondition.UPDATED);

        } else { // 依頼区分「元本」の場合、元本のヘッダ情報のスワップ区分で判定
            // This branch reads key 1 from the result, so a result without key 2 must carry key 1.
            // Each read casts the raw map value to LoanInfo.
            LM_LOAN_HDR lmHeader = ((LoanInfo) swapMap.get(1))
                .getBaseLoan();

            // A swap flag of 1 on the principal header enables the swap header tab for new input
            // (VISIBLE). Its detail tab keeps whatever status it had before.
            if (lmHeader.getLMH_SWAP_KBN() == 1) {
                tabCondition.setSwapBHeaderTab(TabCondition.VISIBLE);
            }
        }

        // スワップ貸付情報
        if (swapMap.containsKey(3)) { // 依頼区分「スワップ」で元本と新規スワップ

            // スワップ貸付情報
            setSwapLoanInfo((LoanInfo) swapMap.get(3));

            ctrl.setSwapLHeader();

            // 明細行-貸付データ
            ctrl.setTableDs(this.swapMap.get(3).getPaticulars(),
                5);

            // 更新
            tabCondition.setSwapLDetailTab(TabCondition.UPDATED);
            tabCondition.setSwapLHeaderTab(TabCondition.UPDATED);

        } else { // 依頼区分「元本」の場合、元本のヘッダ情報のスワップ区分で判定
            // This is the same precondition as the existing-swap branch: without key 3 in the
            // result, key 1 must be present.
            LM_LOAN_HDR lmHeader = ((LoanInfo) swapMap.get(1))
                .getBaseLoan();
            if (lmHeader.getLMH_SWAP_KBN() == 1) {
                tabCondition.setSwapLHeaderTab(TabCondition.VISIBLE);
            }
        }

        btnDelete.setEnabled(true);
        btnExcel.setEnabled(true);

        // An update load ends in read mode with delete and Excel enabled and roll-over locked.
        ctrl.setWriteMode(false);
        chkRollOver.setEnabled(false);

        // スワップ区分設定後→元本の時のヘッダ情報を各スワップ貸借のヘッダ情報へもセット
        if (getPrincipalInfo().getBaseLoan()
            .getLMH_SWAP_KBN() == 1) {

            // 既存スワップ
            if (!swapMap.containsKey(2)) {
                // This reads the panel's map, not the result. A swap side missing from the result
                // gets the principal's header, so its header tab shows the principal's values. It
                // relies on key 1 having been loaded into the panel above.
                getSwapMap().get(2)
                    .setBaseLoan(getPrincipalInfo().getBaseLoan());
                ctrl.setSwapBHeader();
            }

            // 新規スワップ
            if (!swapMap.containsKey(3)) {
                getSwapMap().get(3)
                    .setBaseLoan(getPrincipalInfo().getBaseLoan());
                ctrl.setSwapLHeader();
            }
        }
    }

    /**
     * @return tabCondition
     */
    public TabCondition getTabCondition() {
        return tabCondition;
    }

    /**
     * 各タブの使用制御をするクラスです<br>
     * 各タブでそれぞれのステータスを報告し<br>
     * 状態を管理するクラスです<br>
     */
    public class TabCondition {

        /**
         * 画面表示不可(使用不可)
         */
        public static final int NOT_VISIBLE = 1;

        /**
         * 新規入力(使用可)
         */
        public static final int VISIBLE = 2;

        /**
         * 更新(使用可)
         */
        public static final int UPDATED = 3;

        /** 元本Header */
        private int priHeaderTab;

        /** 元本明細 */
        private int priDetailTab;

        /** 新規スワップ貸付Header */
        private int swapLHeaderTab;

        /** 新規スワップ貸付明細 */
        private int swapLDetailTab;

        /** スワップ借入Header */
        private int swapBHeaderTab;

        /** スワップ借入明細 */
        private int swapBDetailTab;

        private LM0010LoanPayableRegPanel panelctrl;

        /**
         * @param panel 親パネル
         */
        public TabCondition(LM0010LoanPayableRegPanel panel) {
            panelctrl = panel;
        }

        /**
         * @param i ステータス
         */
        public void setPriDetailTab(int i) {
            // Tab indices are 0/1 for the principal header/detail, 2/3 for the existing swap and
            // 4/5 for the new swap. NOT_VISIBLE only disables the tab. VISIBLE and UPDATED both
            // enable it and differ only in the stored status. A value outside 1 to 3 leaves the
            // tab unchanged but is still stored.
            if (i == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(1, false);

            } else if (i == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(1, true);

            } else if (i == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(1, true);
            }
            priDetailTab = i;
        }

        /**
         * @param i ステータス
         */
        public void setPriHeaderTab(int i) {
            if (i == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(0, false);

            } else if (i == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(0, true);

            } else if (i == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(0, true);
            }
            priHeaderTab = i;
        }

        /**
         * @return priDetailTab
         */
        public int getPriDetailTab() {
            return priDetailTab;
        }

        /**
         * @return priHeaderTab
         */
        public int getPriHeaderTab() {
            return priHeaderTab;
        }

        /**
         * @param i ステータス
         */
        public void setSwapBDetailTab(int i) {
            if (i == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(3, false);
            } else if (i == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(3, true);
            } else if (i == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(3, true);
            }
            swapBDetailTab = i;
        }

        /**
         * @param i ステータス
         */
        public void setSwapBHeaderTab(int i) {
            if (i == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(2, false);
            } else if (i == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(2, true);
            } else if (i == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(2, true);
            }
            swapBHeaderTab = i;
        }

        /**
         * @return swapBDetailTab
         */
        public int getSwapBDetailTab() {
            return swapBDetailTab;
        }

        /**
         * @return swapBHeaderTab
         */
        public int getSwapBHeaderTab() {
            return swapBHeaderTab;
        }

        /**
         * @param i ステータス
         */
        public void setSwapLDetailTab(int i) {
            if (i == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(5, false);
            } else if (i == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(5, true);
            } else if (i == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(5, true);
            }
            swapLDetailTab = i;
        }

        /**
         * @param i ステータス
         */
        public void setSwapLHeaderTab(int i) {
            if (i == NOT_VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(4, false);
            } else if (i == VISIBLE) {
                panelctrl.tbpnlBase.setEnabledAt(4, true);
            } else if (i == UPDATED) {
                panelctrl.tbpnlBase.setEnabledAt(4, true);
            }
            swapLHeaderTab = i;
        }

        /**
         * @return swapLDetailTab
         */
        public int getSwapLDetailTab() {
            return swapLDetailTab;
        }

        /**
         * @return swapLHeaderTab
         */
        public int getSwapLHeaderTab() {
            return swapLHeaderTab;
        }
    }

    /**
     * 通貨欄の表示を調整する
     */
    public class CurrencyExchangeField extends TCurrencyExchangeField {

        /** レート欄 */
        private TLabelNumericField exchangeRate;

        /** 上段パネル */
        private TPanel upperPanel;

        /** 下段パネル */
        private TPanel downPanel;

        /**
         * コンストラクタ
         *
         * @param rateBaseDate 計算基準日
         * @param type タイプ
         */
        public CurrencyExchangeField(TPopupCalendar rateBaseDate, int type) {
            super(rateBaseDate, type);
            // This runs after the superclass constructor, so the two-row layout replaces the
            // arrangement the superclass built.
            changeComponentsArrangement();
        }

        /**
         * レート欄取得
         *
         * @return レート欄
         */
        public TLabelNumericField getRateField() {
            return exchangeRate;
        }

        /**
         * パネルの配置調整
         */
        private void changeComponentsArrangement() {

            upperPanel = new TPanel();
            downPanel = new TPanel();

            // 上段パネルサイズ指定
            TGuiUtil.setComponentSize(upperPanel, new Dimension(380, 25));

            // 下段パネルサイズ指定
            TGuiUtil.setComponentSize(downPanel, new Dimension(380, 25));

            setLayout(new GridBagLayout());
            // The two 380x25 rows stack into 380x50, since 25 + 25 = 50.
            TGuiUtil.setComponentSize(this, new Dimension(380, 50));
            GridBagConstraints gridBagConstraints = new GridBagConstraints();

            // 通貨表示領域
            getCurrencyField().setFieldSize(36);
            getCurrencyField().setButtonSize(50);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            upperPanel.add(getCurrencyField(), gridBagConstraints);

            // レート
            getNumRate().setFieldSize(80);
            getNumRate().setLabelSize(40);
            // Fresh constraints are created for each component so the WEST anchor set for the
            // currency field does not carry over to the rate.
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            upperPanel.add(getNumRate(), gridBagConstraints);

            // 金額-外貨
            getNumInputAmount().setFieldSize(120);
            getNumInputAmount().setLabelSize(40);
            getNumInputAmount().setLangMessageID("C02696");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            downPanel.add(getNumInputAmount(), gridBagConstraints);

            // 金額-基軸通貨
            getNumBaseCurrencyAmount().setFieldSize(120);
            getNumBaseCurrencyAmount().setLabelSize(76);
            getNumBaseCurrencyAmount().setLangMessageID("C02887");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            // The 30-pixel left inset separates the base-currency amount from the foreign amount
            // on the lower row.
            gridBagConstraints.insets = new Insets(0, 30, 0, 0);
            downPanel.add(getNumBaseCurrencyAmount(), gridBagConstraints);

            // 為替レート
            exchangeRate = new TLabelNumericField();
            exchangeRate.setFieldSize(100);
            exchangeRate.setMaxLength(16);
            exchangeRate.setLabelSize(40);
            exchangeRate.setNumericFormat("########.######");
            exchangeRate.setMaxLength(14);
            exchangeRate.setPositiveOnly(true);
            exchangeRate.setLangMessageID("C00089");
            exchangeRate.setValue("0");
            exchangeRate.setTabControlNo(19);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            // The exchange rate is the third column of the upper row (gridx 2), after the currency
            // and the rate.
            upperPanel.add(exchangeRate, gridBagConstraints);

            // 上段パネルを追加
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            add(upperPanel, gridBagConstraints);

            // 下段パネルを追加
            gridBagConstraints = new GridBagConstraints();
            // gridy 1 places the amount row below the currency row inside this component's grid.
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            add(downPanel, gridBagConstraints);
        }
    }
}
