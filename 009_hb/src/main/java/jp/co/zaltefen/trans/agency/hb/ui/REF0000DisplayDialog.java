package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 
 * REF0000 モーダルポップアップダイアログ (REF0000DisplayDialog.java)
 * 
 */
public class REF0000DisplayDialog extends TDialog {

    /** serialVersionUID */
    private static final long serialVersionUID = 8943347501807346081L;

    /** 呼び出し元の画面データ */
    private REF0000DisplayDialogCtrl ctrl = null;

    /** OKボタンを押下したかどうかのフラグ */
    boolean isSettle = false;

    /** スプレッドシートのデータソース */
    JCVectorDataSource ds;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param modal
     * @param ctrl
     */
    public REF0000DisplayDialog(Frame parent, boolean modal,
            REF0000DisplayDialogCtrl ctrl) {
        super(parent, modal);
        // ctrl must be assigned before initComponents runs, because initComponents reads
        // ctrl.daoName, ctrl.conditions and ctrl.colNames. A null ctrl fails there.
        this.ctrl = ctrl;
        initComponents();

        // Key listeners are attached only after initComponents, because that method creates the
        // fields. Attaching them first would throw NullPointerException.
        setTxtKeyListener();

        // 大きさ
        setSize(650, 500);

        // initDialog runs last, once all components and the 650 x 500 size exist. The 650 width
        // matches the widest detail panel, used when conditions[7] is "0" or "1".
        super.initDialog();
    }

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param modal
     * @param ctrl
     */
    public REF0000DisplayDialog(Dialog parent, boolean modal,
            REF0000DisplayDialogCtrl ctrl) {
        super(parent, modal);
        // Same order as the Frame constructor: ctrl first, then components, listeners, size,
        // initDialog.
        this.ctrl = ctrl;
        initComponents();

        setTxtKeyListener();

        // 大きさ
        setSize(650, 500);

        super.initDialog();
    }

    /**
     * コントロールイベントを追加
     */
    private void setTxtKeyListener() {
        // コード
        txtCode.addKeyListener(new java.awt.event.KeyAdapter() {
            /**
             * キー押下時の処理
             * 
             * @param e
             */
            @Override
            public void keyPressed(KeyEvent e) {
                // 10 is KeyEvent.VK_ENTER. Pressing Enter in this field runs the same search as
                // the search button and F2.
                if (e.getKeyCode() == 10) {
                    // フォーカス有、入力可の場合以外、処理を行わない
                    if (!txtCode.isFocusOwner() || !txtCode.isEditable()) {
                        return;
                    }

                    btnSearchActionPerformed();
                }
            }
        });
        // 名称
        txtNameForSearch.addKeyListener(new java.awt.event.KeyAdapter() {
            /**
             * キー押下時の処理
             * 
             * @param e
             */
            @Override
            public void keyPressed(KeyEvent e) {
                // Same Enter handling as the code field. Enter searches only while this field has
                // focus and is editable.
                if (e.getKeyCode() == 10) {
                    // フォーカス有、入力可の場合以外、処理を行わない
                    if (!txtNameForSearch.isFocusOwner()
                            || !txtNameForSearch.isEditable()) {
                        return;
                    }

                    btnSearchActionPerformed();
                }
            }
        });
        // 略称
        txtAbbreviationName.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Same Enter-to-search rule as the fields above.
                if (e.getKeyCode() == 10) {
                    if (!txtAbbreviationName.isFocusOwner()
                            || !txtAbbreviationName.isEditable()) {
                        return;
                    }

                    btnSearchActionPerformed();
                }
            }
        });
        // No（振替伝票情報選択の場合）
        txtNumber.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter searches from the number field under the same focus and editable check.
                if (e.getKeyCode() == 10) {
                    if (!txtNumber.isFocusOwner() || !txtNumber.isEditable()) {
                        return;
                    }

                    btnSearchActionPerformed();
                }
            }
        });
        // 専用種別名（振替伝票情報選択の場合）
        txtCustomerAbbreviatedName.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter searches from this field under the same focus and editable check.
                if (e.getKeyCode() == 10) {
                    if (!txtCustomerAbbreviatedName.isFocusOwner()
                            || !txtCustomerAbbreviatedName.isEditable()) {
                        return;
                    }
                    
                    btnSearchActionPerformed();
                }
            }
        });
        // 概要（振替伝票情報選択の場合）
        txtOutLine.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter searches from this field under the same focus and editable check.
                if (e.getKeyCode() == 10) {
                    if (!txtOutLine.isFocusOwner()
                            || !txtOutLine.isEditable()) {
                        return;
                    }
                    
                    btnSearchActionPerformed();
                }
            }
        });
        // 伝票日付（振替伝票情報選択の場合）
        dtAppropriateDay.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // For a calendar field the isEditable check passes only because the layout
                // branches call setEditable(true) on it.
                if (e.getKeyCode() == 10) {
                    if (!dtAppropriateDay.isFocusOwner()
                            || !dtAppropriateDay.isEditable()) {
                        return;
                    }
                    
                    btnSearchActionPerformed();
                }
            }
        });
        // 自動更新日付（逆振替伝票情報選択の場合）
        dtExpenditureDay.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Same check as the voucher date. The expenditure date is made editable only when
                // conditions[7] is "1".
                if (e.getKeyCode() == 10) {
                    if (!dtExpenditureDay.isFocusOwner()
                            || !dtExpenditureDay.isEditable()) {
                        return;
                    }
                    
                    btnSearchActionPerformed();
                }
            }
        });
    }

    /**
     * 親フレームを返す。
     * 
     * @return 親フレーム
     */
    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /**
     * 画面上のボタン、テキストフィールド等の各種コントロールの配置、定義メソッド
     */
    private void initComponents() {
        // 大画面
        pnlDetial = new TPanel();
        // パネル(スプレッドシート)
        pnlJournal = new TPanel();
        // スプレッドシート
        ssJournal = new TTable();
        // パネル(テキスト入力)
        pnlText = new TPanel();
        // コード
        txtCode = new TTextField();
        // 名称
        txtNameForSearch = new TTextField();
        // 略称
        txtAbbreviationName = new TTextField();
        // No（振替伝票情報選択の場合）
        txtNumber = new TTextField();
        // 伝票日付（振替伝票情報選択の場合）
        dtAppropriateDay = new TPopupCalendar();
        // 自動更新日付（逆振替伝票情報選択の場合）
        dtExpenditureDay = new TPopupCalendar();
        // 専用種別名（振替伝票情報選択の場合）
        txtCustomerAbbreviatedName = new TTextField();
        // 概要（振替伝票情報選択の場合）
        txtOutLine = new TTextField();
        // パネル(ボタン)
        pnlButton = new TPanel();
        // 検索ボタン
        btnSearch = new TButton();
        // OKボタン
        btnSettle = new TButton();
        // 取消ボタン
        btnCancel = new TButton();

        setLayout(new GridBagLayout());

        // 大画面
        pnlDetial.setLayout(new GridBagLayout());
        // The layout is chosen by daoName. Any DAO not starting with TransactionInfoSearchDao_
        // gets the 550-wide code, abbreviation and name layout. Transaction DAOs choose by
        // conditions[7], so conditions needs at least eight entries only in that case. A
        // transaction DAO whose conditions[7] is not "0", "1", "2" or "9" matches no branch, and
        // no size is set here.
        if (!ctrl.daoName.startsWith("TransactionInfoSearchDao_")) {
            // 大画面
            pnlDetial.setMaximumSize(new Dimension(550, 380));
            pnlDetial.setMinimumSize(new Dimension(550, 380));
            // The 380 height holds the table row (300), the text row (30) and the button row (35):
            // 365 in total, leaving 15.
            pnlDetial.setPreferredSize(new Dimension(550, 380));
            // パネル(スプレッドシート)
            pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
            // パネル(スプレッドシート)
            pnlJournal.setMaximumSize(new Dimension(550, 300));
            pnlJournal.setMinimumSize(new Dimension(550, 300));
            pnlJournal.setPreferredSize(new Dimension(550, 300));
        } else if ("0".equals(ctrl.conditions[7])) {
            // 大画面
            pnlDetial.setMaximumSize(new Dimension(650, 380));
            pnlDetial.setMinimumSize(new Dimension(650, 380));
            // "0" and "1" use the same 650 x 380 detail and 650 x 300 table sizes. They differ
            // only in text fields and columns.
            pnlDetial.setPreferredSize(new Dimension(650, 380));
            // パネル(スプレッドシート)
            pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
            // パネル(スプレッドシート)
            pnlJournal.setMaximumSize(new Dimension(650, 300));
            pnlJournal.setMinimumSize(new Dimension(650, 300));
            pnlJournal.setPreferredSize(new Dimension(650, 300));
        } else if ("1".equals(ctrl.conditions[7])) {
            // 大画面
            pnlDetial.setMaximumSize(new Dimension(650, 380));
            pnlDetial.setMinimumSize(new Dimension(650, 380));
            pnlDetial.setPreferredSize(new Dimension(650, 380));
            // パネル(スプレッドシート)
            pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
            // パネル(スプレッドシート)
            pnlJournal.setMaximumSize(new Dimension(650, 300));
            pnlJournal.setMinimumSize(new Dimension(650, 300));
            pnlJournal.setPreferredSize(new Dimension(650, 300));
        } else if ("2".equals(ctrl.conditions[7]) || "9".equals(ctrl.conditions[7])) {
            // 大画面
            pnlDetial.setMaximumSize(new Dimension(530, 380));
            pnlDetial.setMinimumSize(new Dimension(530, 380));
            // "2" and "9" share every setting in this method.
            pnlDetial.setPreferredSize(new Dimension(530, 380));
            // パネル(スプレッドシート)
            pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
            // パネル(スプレッドシート)
            pnlJournal.setMaximumSize(new Dimension(530, 300));
            pnlJournal.setMinimumSize(new Dimension(530, 300));
            pnlJournal.setPreferredSize(new Dimension(530, 300));
        }

        // スプレッドシート
        ssJournal.setTabControlNo(9);
        ssJournal.setSort(true);
        ssJournal.setEnterToButton(true);
        pnlJournal.add(ssJournal);
        // btnSettle was constructed at the top of this method, so it is already non-null when
        // handed to the table here.
        ssJournal.addSpreadSheetSelectChange(btnSettle);
        pnlDetial.add(pnlJournal, new GridBagConstraints());

        // パネル(テキスト入力)
        pnlText.setLayout(new BoxLayout(pnlText, BoxLayout.X_AXIS));
        if (!ctrl.daoName.startsWith("TransactionInfoSearchDao_")) {
            // パネル(テキスト入力)
            pnlText.setMaximumSize(new Dimension(550, 30));
            pnlText.setMinimumSize(new Dimension(550, 30));
            // Field widths 126 + 150 + 245 = 521 of the 550 panel width.
            pnlText.setPreferredSize(new Dimension(550, 30));
            // コード
            txtCode.setMaximumSize(new Dimension(126, 20));
            txtCode.setMinimumSize(new Dimension(126, 20));
            txtCode.setPreferredSize(new Dimension(126, 20));
            txtCode.setTabControlNo(1);
            txtCode.setImeMode(false);
            txtCode.addFocusListener(new java.awt.event.FocusAdapter() {
                /**
                 * フォーカス取得時の処理(全選択）
                 * 
                 * @param e
                 */
                @Override
                public void focusGained(FocusEvent e) {
                    // Selecting all on focus lets typed text replace the previous search value.
                    txtCode.selectAll();
                }
            });
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            // Tab order here: code 1, abbreviation 2, name 3.
            pnlText.add(txtCode, gridBagConstraints);

            // 略称
            txtAbbreviationName.setMaximumSize(new Dimension(150, 20));
            txtAbbreviationName.setMinimumSize(new Dimension(150, 20));
            txtAbbreviationName.setPreferredSize(new Dimension(150, 20));
            txtAbbreviationName.setTabControlNo(2);
            txtAbbreviationName.setProhibitionWords(new String[] { "％", "＿" });
            txtAbbreviationName.addFocusListener(new java.awt.event.FocusAdapter() {
                /**
                 * フォーカス取得時の処理(全選択）
                 * 
                 * @param e
                 */
                @Override
                public void focusGained(FocusEvent e) {
                    txtAbbreviationName.selectAll();
                }
            });
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(txtAbbreviationName, gridBagConstraints);

            // 名称
            txtNameForSearch.setMaximumSize(new Dimension(245, 20));
            txtNameForSearch.setMinimumSize(new Dimension(245, 20));
            txtNameForSearch.setPreferredSize(new Dimension(245, 20));
            txtNameForSearch.setTabControlNo(3);
            txtNameForSearch.setProhibitionWords(new String[] { "％", "＿" });
            txtNameForSearch.addFocusListener(new java.awt.event.FocusAdapter() {
                /**
                 * フォーカス取得時の処理(全選択）
                 * 
                 * @param e
                 */
                @Override
                public void focusGained(FocusEvent e) {
                    txtNameForSearch.selectAll();
                }
            });
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(txtNameForSearch, gridBagConstraints);
            // With two or fewer columns there is no name column, so the name search field is
            // hidden. This matches the third column width, which is set only when colNames has
            // more than two entries.
            if (ctrl.colNames.length <= 2) {
                txtNameForSearch.setVisible(false);
            }
        } else if ("0".equals(ctrl.conditions[7])) {
            // パネル(テキスト入力)
            pnlText.setMaximumSize(new Dimension(650, 30));
            pnlText.setMinimumSize(new Dimension(650, 30));
            // Field widths 150 + 90 + 150 + 235 = 625 of the 650 panel width. The date field sets
            // only a minimum width.
            pnlText.setPreferredSize(new Dimension(650, 30));
            
            // No
            txtNumber.setMaximumSize(new Dimension(150, 20));
            txtNumber.setMinimumSize(new Dimension(150, 20));
            txtNumber.setPreferredSize(new Dimension(150, 20));
            txtNumber.setTabControlNo(1);
            txtNumber.setImeMode(false);
            txtNumber.addFocusListener(new java.awt.event.FocusAdapter() {
                /**
                 * フォーカス取得時の処理(全選択）
                 * 
                 * @param e
                 */
                @Override
                public void focusGained(FocusEvent e) {
                    txtNumber.selectAll();
                }
            });
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(txtNumber, gridBagConstraints);

            // 伝票日付
            dtAppropriateDay.setEditable(true);
            dtAppropriateDay.setEnabled(true);
            dtAppropriateDay.setMinimumSize(new Dimension(90, 20));
            dtAppropriateDay.setTabControlNo(2);
            dtAppropriateDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
            dtAppropriateDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(dtAppropriateDay, gridBagConstraints);

            // 専用種別名
            txtCustomerAbbreviatedName.setMaximumSize(new Dimension(150, 20));
            txtCustomerAbbreviatedName.setMinimumSize(new Dimension(150, 20));
            txtCustomerAbbreviatedName.setPreferredSize(new Dimension(150, 20));
            txtCustomerAbbreviatedName.setTabControlNo(3);
            txtCustomerAbbreviatedName.setProhibitionWords(new String[] { "％", "＿" });
            txtCustomerAbbreviatedName.addFocusListener(new java.awt.event.FocusAdapter() {
                /**
                 * フォーカス取得時の処理(全選択）
                 * 
                 * @param e
                 */
                @Override
                public void focusGained(FocusEvent e) {
                    txtCustomerAbbreviatedName.selectAll();
                }
            });
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(txtCustomerAbbreviatedName, gridBagConstraints);

            // 概要
            txtAbbreviationName.setMaximumSize(new Dimension(235, 20));
            txtAbbreviationName.setMinimumSize(new Dimension(235, 20));
            txtAbbreviationName.setPreferredSize(new Dimension(235, 20));
            txtAbbreviationName.setTabControlNo(4);
            txtAbbreviationName.setProhibitionWords(new String[] { "％", "＿" });
            txtAbbreviationName.addFocusListener(new java.awt.event.FocusAdapter() {
                /**
                 * フォーカス取得時の処理(全選択）
                 * 
                 * @param e
                 */
                @Override
                public void focusGained(FocusEvent e) {
                    txtAbbreviationName.selectAll();
                }
            });
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 3;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(txtAbbreviationName, gridBagConstraints);
        } else if ("1".equals(ctrl.conditions[7])) {
            // パネル(テキスト入力)
            pnlText.setMaximumSize(new Dimension(650, 30));
            pnlText.setMinimumSize(new Dimension(650, 30));
            // Field widths 150 + 90 + 90 + 150 + 150 = 630 of the 650 panel width. This mode fills
            // tab numbers 1 to 5.
            pnlText.setPreferredSize(new Dimension(650, 30));

            // No
            txtNumber.setMaximumSize(new Dimension(150, 20));
            txtNumber.setMinimumSize(new Dimension(150, 20));
            txtNumber.setPreferredSize(new Dimension(150, 20));
            txtNumber.setTabControlNo(1);
            txtNumber.setImeMode(false);
            txtNumber.addFocusListener(new java.awt.event.FocusAdapter() {
                /**
                 * フォーカス取得時の処理(全選択）
                 * 
                 * @param e
                 */
                @Override
                public void focusGained(FocusEvent e) {
                    txtNumber.selectAll();
                }
            });
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(txtNumber, gridBagConstraints);

            // 伝票日付
            dtAppropriateDay.setEditable(true);
            dtAppropriateDay.setEnabled(true);
            dtAppropriateDay.setMinimumSize(new Dimension(90, 20));
            dtAppropriateDay.setTabControlNo(2);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(dtAppropriateDay, gridBagConstraints);

            // 自動更新日付
            dtExpenditureDay.setEditable(true);
            dtExpenditureDay.setEnabled(true);
            dtExpenditureDay.setMinimumSize(new Dimension(90, 20));
            dtExpenditureDay.setTabControlNo(3);
            dtExpenditureDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
            dtExpenditureDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(dtExpenditureDay, gridBagConstraints);

            // 専用種別名
            txtCustomerAbbreviatedName.setMaximumSize(new Dimension(150, 20));
            txtCustomerAbbreviatedName.setMinimumSize(new Dimension(150, 20));
            txtCustomerAbbreviatedName.setPreferredSize(new Dimension(150, 20));
            txtCustomerAbbreviatedName.setTabControlNo(4);
            txtCustomerAbbreviatedName.setProhibitionWords(new String[] { "％", "＿" });
            txtCustomerAbbreviatedName
                    .addFocusListener(new java.awt.event.FocusAdapter() {
                        /**
                         * フォーカス取得時の処理(全選択）
                         * 
                         * @param e
                         */
                        @Override
                        public void focusGained(FocusEvent e) {
                            txtCustomerAbbreviatedName.selectAll();
                        }
                    });
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 3;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(txtCustomerAbbreviatedName, gridBagConstraints);

            // 概要
            txtAbbreviationName.setMaximumSize(new Dimension(150, 20));
            txtAbbreviationName.setMinimumSize(new Dimension(150, 20));
            txtAbbreviationName.setPreferredSize(new Dimension(150, 20));
            txtAbbreviationName.setTabControlNo(5);
            txtAbbreviationName.setProhibitionWords(new String[] { "％", "＿" });
            txtAbbreviationName.addFocusListener(new java.awt.event.FocusAdapter() {
                /**
                 * フォーカス取得時の処理(全選択）
                 * 
                 * @param e
                 */
                @Override
                public void focusGained(FocusEvent e) {
                    txtAbbreviationName.selectAll();
                }
            });
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 4;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(txtAbbreviationName, gridBagConstraints);
        } else if ("2".equals(ctrl.conditions[7]) || "9".equals(ctrl.conditions[7])) {
            // パネル(テキスト入力)
            pnlText.setMaximumSize(new Dimension(530, 30));
            pnlText.setMinimumSize(new Dimension(530, 30));
            // Field widths 150 + 90 + 245 = 485 of the 530 panel width.
            pnlText.setPreferredSize(new Dimension(530, 30));
            // No
            txtNumber.setMaximumSize(new Dimension(150, 20));
            txtNumber.setMinimumSize(new Dimension(150, 20));
            txtNumber.setPreferredSize(new Dimension(150, 20));
            txtNumber.setTabControlNo(1);
            txtNumber.setImeMode(false);
            txtNumber.addFocusListener(new java.awt.event.FocusAdapter() {
                /**
                 * フォーカス取得時の処理(全選択）
                 * 
                 * @param e
                 */
                @Override
                public void focusGained(FocusEvent e) {
                    txtNumber.selectAll();
                }
            });
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(txtNumber, gridBagConstraints);

            // 伝票日付
            dtAppropriateDay.setEditable(true);
            dtAppropriateDay.setEnabled(true);
            dtAppropriateDay.setMinimumSize(new Dimension(90, 20));
            dtAppropriateDay.setTabControlNo(2);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(dtAppropriateDay, gridBagConstraints);

            // 概要
            txtAbbreviationName.setMaximumSize(new Dimension(245, 20));
            txtAbbreviationName.setMinimumSize(new Dimension(245, 20));
            txtAbbreviationName.setPreferredSize(new Dimension(245, 20));
            txtAbbreviationName.setTabControlNo(3);
            txtAbbreviationName.setProhibitionWords(new String[] { "％", "＿" });
            txtAbbreviationName.addFocusListener(new java.awt.event.FocusAdapter() {
                /**
                 * フォーカス取得時の処理(全選択）
                 * 
                 * @param e
                 */
                @Override
                public void focusGained(FocusEvent e) {
                    txtAbbreviationName.selectAll();
                }
            });
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
            pnlText.add(txtAbbreviationName, gridBagConstraints);
        }
        // Declaring this name again is legal, because the earlier variables were scoped to their
        // branch blocks.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        pnlDetial.add(pnlText, gridBagConstraints);
        // Only the panel itself stops taking focus. Its fields still receive it.
        pnlText.setFocusable(false);

        // パネル(ボタン)
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(500, 35));
        pnlButton.setMinimumSize(new Dimension(500, 35));
        pnlButton.setPreferredSize(new Dimension(500, 35));
        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        // Tab numbers: input fields use 1 to 5, buttons 6 to 8, and the table 9. A new input field
        // must stay below 6, or the buttons must be renumbered.
        btnSearch.setTabControlNo(6);
        // F2 searches, F8 confirms and F12 cancels.
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 10, 0, 30);
        pnlButton.add(btnSearch, gridBagConstraints);
        btnSearch.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });

        // OKボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(7);
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 10, 0, 30);
        pnlButton.add(btnSettle, gridBagConstraints);
        btnSettle.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });

        // 取消ボタン
        btnCancel.setLangMessageID("C00405");
        btnCancel.setMaximumSize(new Dimension(110, 25));
        btnCancel.setMinimumSize(new Dimension(110, 25));
        btnCancel.setPreferredSize(new Dimension(110, 25));
        btnCancel.setTabControlNo(8);
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 10, 0, 30);
        pnlButton.add(btnCancel, gridBagConstraints);
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        pnlDetial.add(pnlButton, gridBagConstraints);

        add(pnlDetial, new GridBagConstraints());

        // Column titles, column widths and the data source column count below follow the same
        // branches and must agree. Transaction modes use 4 columns for "0", 5 for "1" and 3 for
        // "2" or "9". Other DAOs use colNames.length columns.
        if (!ctrl.daoName.startsWith("TransactionInfoSearchDao_")) {
            // 列見出し
            ssJournal.setColumnTitleMessageID(ctrl.colNames);
        } else if ("0".equals(ctrl.conditions[7])) {
            String clabel[] = { "C00410", "C00598", "C00787", "C00384" }; // No/伝票日付/概要/口座名称
            ssJournal.setColumnTitleMessageID(clabel);
        } else if ("1".equals(ctrl.conditions[7])) {
            String clabel[] = { "C00410", "C00598", "C01531", "C00787", "C00384" }; // No/伝票日付/自動日付/概要/口座名称
            ssJournal.setColumnTitleMessageID(clabel);
        } else if ("2".equals(ctrl.conditions[7]) || "9".equals(ctrl.conditions[7])) {
            String clabel[] = { "C00410", "C00598", "C00384" }; // No/伝票日付/口座名称
            ssJournal.setColumnTitleMessageID(clabel);
        }

        // 行見出し
        ssJournal.setRowLabelDisplay(false);
        // 列見出し
        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setFocusable(true);
        ssJournal.setSelectIncludeLabels(true);
        // 拡大・縮小
        ssJournal.setAllowResizeBy(2);
        ssJournal.add(new JScrollBar());
        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();

        // 文字を中央に
        labelStyle.setHorizontalAlignment(0);
        if (!ctrl.daoName.startsWith("TransactionInfoSearchDao_")) {
            // 桁数
            ssJournal.setCharWidth(0, 10);
            ssJournal.setCharWidth(1, 12);
            // Column index 2 exists only when colNames has more than two entries, so its width is
            // set only then.
            if (ctrl.colNames.length > 2) {
                ssJournal.setCharWidth(2, 20);
            }
        } else if ("0".equals(ctrl.conditions[7])) {
            // 桁数
            ssJournal.setCharWidth(0, 12); // No
            ssJournal.setCharWidth(1, 7); // 伝票日付
            ssJournal.setCharWidth(2, 12); // 概要
            ssJournal.setCharWidth(3, 19); // 口座名称
        } else if ("1".equals(ctrl.conditions[7])) {
            // 桁数
            ssJournal.setCharWidth(0, 12); // No
            ssJournal.setCharWidth(1, 7); // 伝票日付
            ssJournal.setCharWidth(2, 7); // 自動日付
            ssJournal.setCharWidth(3, 12); // 概要
            ssJournal.setCharWidth(4, 12); // 口座名称
        } else if ("2".equals(ctrl.conditions[7]) || "9".equals(ctrl.conditions[7])) {
            // 桁数
            ssJournal.setCharWidth(0, 12); // No
            ssJournal.setCharWidth(1, 7); // 伝票日付
            ssJournal.setCharWidth(2, 20); // 口座名称
        }
        // スプレッドシート
        ds = new JCVectorDataSource();

        if (!ctrl.daoName.startsWith("TransactionInfoSearchDao_")) {
            // 列数
            ds.setNumColumns(ctrl.colNames.length);
        } else if ("0".equals(ctrl.conditions[7])) {
            // 列数
            ds.setNumColumns(4);
        } else if ("1".equals(ctrl.conditions[7])) {
            // 列数
            ds.setNumColumns(5);
        } else if ("2".equals(ctrl.conditions[7]) || "9".equals(ctrl.conditions[7])) {
            // 列数
            ds.setNumColumns(3);
        }
        // The table starts with no rows. Rows arrive only through setDataList.
        ds.setNumRows(0);
        ssJournal.setDataSource(ds);
    }

    /**
     * スプレッドシートのデータを設定する。
     * 
     * @param cells データ
     */
    void setDataList(Vector cells) {
        // cells must not be null: cells.size() on the next line would throw. The row count is
        // taken from cells, so the two always agree after this call.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        // The data source is set again so the table picks up the new cells and row count.
        ssJournal.setDataSource(ds);
        // The first row and cell are selected even when cells is empty and the row count is 0.
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);
    }

    // 大画面
    private TPanel pnlDetial;

    // パネル(スプレッドシート)
    private TPanel pnlJournal;

    // スプレッドシート
    TTable ssJournal;

    // パネル(テキスト入力)
    private TPanel pnlText;

    // コード
    TTextField txtCode;

    // 名称
    TTextField txtNameForSearch;

    // 略称
    TTextField txtAbbreviationName;

    // No（振替伝票情報選択の場合）
    TTextField txtNumber;

    // 伝票日付（振替伝票情報選択の場合）
    TPopupCalendar dtAppropriateDay;

    // 自動更新日付（逆振替伝票情報選択の場合）
    TPopupCalendar dtExpenditureDay;

    // 専用種別（振替伝票情報選択の場合）
    TTextField txtCustomerAbbreviatedName;

    // 概要（振替伝票情報選択の場合）
    TTextField txtOutLine;

    // パネル(ボタン)
    private TPanel pnlButton;

    // 検索ボタン
    TButton btnSearch;

    // OKボタン
    TButton btnSettle;

    // 取消ボタン
    TButton btnCancel;

    /**
     * OKボタン押下
     */
    private void btnSettleActionPerformed() {
        // The flag is set before disposeDialog, so anything that reads it during or after disposal
        // sees that OK was pressed. Boolean.TRUE is unboxed into the primitive field.
        isSettle = Boolean.TRUE;
        ctrl.disposeDialog();
    }

    /**
     * 取消ボタン押下
     */
    private void btnCancelActionPerformed() {
        // The flag is reset explicitly, so a cancel on an instance that was confirmed earlier
        // still reports false.
        isSettle = Boolean.FALSE;
        ctrl.disposeDialog();
    }

    /**
     * 検索ボタン押下
     */
    private void btnSearchActionPerformed() {
        // The search button, F2 and Enter in any search field all end here. The search itself is
        // done by ctrl.
        ctrl.condition();
    }
}
