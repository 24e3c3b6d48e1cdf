/*
 * Builds the screen for listing charter income entries and creating journal entries from them, and
 * hands every user action to the controller passed to the constructor. The constructor lays out a
 * top button bar, a header of filters (number range, date range, office, person in charge, a
 * two-way radio choice and a small slip table) and a large list table. The controller later fills
 * the list through setDataList and the slip table through setSlipList. Ticking a row's check box
 * resets the buttons through the controller and selects the current row. The components are
 * package-private fields so the controller, in the same package, can read and change them.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 用船収入自動仕訳作成一覧パネル
 */
public class HB0100CharteringIncomeAutomaticOperationSortMakingListPanel extends TPanelBusiness {
	
	/** UID */
	private static final long serialVersionUID = 2192504901187041314L;
	
	/** コントローラ */
	private HB0100CharteringIncomeAutomaticOperationSortMakingListPanelCtrl ctrl;

	/** データソースとセルモデル */
	JCVectorDataSource ds;
	/** データソースとセルモデル */
	JCVectorDataSource dsSlip;
	
	/**
     * コンストラクタ
     * @param ctrl コントローラ
     */
    HB0100CharteringIncomeAutomaticOperationSortMakingListPanel(HB0100CharteringIncomeAutomaticOperationSortMakingListPanelCtrl ctrl) {
        // The controller must be stored before initComponents runs, because initComponents calls
        // ctrl.getWordList to build the column labels for both tables.
        this.ctrl = ctrl;
        // Components are built and laid out first, and super.initPanel() runs only afterwards, so
        // the base panel's setup sees the finished component tree.
        initComponents();
        super.initPanel();
    }

	/**
	 * 初期化
	 */
    private void initComponents() {
        
        // Every component is created up front, because later steps add one to another (for example
        // pnlDetail into pnlHeader) and wire listeners that refer to other fields.
        btngrpDetail = new ButtonGroup();
        pnlButton = new TPanel();
        btnSearch = new TButton();
        btnExecution = new TButton();
        sprButton = new JSeparator();
        pnlHeader = new TPanel();
        ctrlOffice = new TButtonField();
        ctrlChargePerson = new TButtonField();
        pnlDetail = new TPanel();
        rdoNotYetMake = new TRadioButton();
        rdoMakingSettlement = new TRadioButton();
        pnlJournal1 = new TPanel();
        ssTransactionDetail = new TTable();
        ctrlBeginNo = new TLabelField();
        ctrlEndNo = new TLabelField();
        dtBegin = new TLabelPopupCalendar();
        dtEnd = new TLabelPopupCalendar();
        pnlJournal = new TPanel();
        ssJournal = new TTable();

        // The panel is a four-row grid: row 0 is the button bar, row 1 the separator, row 2 the
        // filter header and row 3 the list, which is the only row given weight, so it takes any
        // spare space.
        setLayout(new GridBagLayout());

        // Minimum, maximum and preferred sizes are set to the same 800x600, so the layout keeps
        // the panel at that size rather than stretching or shrinking it.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(120, 25));
        btnSearch.setMinimumSize(new Dimension(120, 25));
        btnSearch.setPreferredSize(new Dimension(120, 25));
        // Tab control numbers set the focus order across the screen: the number range is 1–2, the
        // dates 3–4, office and person 5–6, the radio buttons 7–8, the slip table 9, the list 10,
        // then Search 11 and Execute 12.
        btnSearch.setTabControlNo(11);
        // F1 triggers Search and F9 triggers Execute, so both actions are reachable from the
        // keyboard.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnSearch, gridBagConstraints);

        btnExecution.setLangMessageID("C00218");
        btnExecution.setMaximumSize(new Dimension(120, 25));
        btnExecution.setMinimumSize(new Dimension(120, 25));
        btnExecution.setPreferredSize(new Dimension(120, 25));
        btnExecution.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        btnExecution.setShortcutKey(KeyEvent.VK_F9);
        // The 150-pixel left inset puts a fixed gap between the Search and Execute buttons in the
        // same row.
        gridBagConstraints.insets = new Insets(10, 150, 5, 0);
        pnlButton.add(btnExecution, gridBagConstraints);

        btnExecution.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExecutionActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 110));
        pnlHeader.setMinimumSize(new Dimension(800, 110));
        pnlHeader.setPreferredSize(new Dimension(800, 110));
        ctrlOffice.setButtonSize(85);
        ctrlOffice.setFieldSize(120);
        ctrlOffice.setLangMessageID("C00209");
        ctrlOffice.setMaxLength(10);
        ctrlOffice.setNoticeSize(230);
        ctrlOffice.setTabControlNo(5);
        ctrlOffice.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        pnlHeader.add(ctrlOffice, gridBagConstraints);

        // On gaining focus the whole code text is selected, so typing a new code replaces the old
        // one instead of adding to it.
        ctrlOffice.addTextFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent e) {
                codeFocusEnterActionPerformed(ctrlOffice);
            }
        });
        
        // The verifier runs only when the office code has changed. It shows a wait cursor while
        // the controller looks up the code under the key "ctrlOffice", and returns the
        // controller's boolean as the verifier's result.
        ctrlOffice.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // 値が変更されない場合は処理しない
                if (!ctrlOffice.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = ctrlOfficeFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });
        
        // The office field's button opens the controller's search dialog with the key "office".
        // The person-in-charge field below does the same with "user".
        ctrlOffice.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ctrlOfficeActionPerformed();
            }
        });

        ctrlChargePerson.setButtonSize(85);
        ctrlChargePerson.setFieldSize(120);
        ctrlChargePerson.setLangMessageID("C00363");
        ctrlChargePerson.setMaxLength(10);
        ctrlChargePerson.setNoticeSize(230);
        ctrlChargePerson.setTabControlNo(6);
        ctrlChargePerson.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 15, 10, 10);
        pnlHeader.add(ctrlChargePerson, gridBagConstraints);

        ctrlChargePerson.addTextFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent e) {
                codeFocusEnterActionPerformed(ctrlChargePerson);
            }
        });
        
        // Follows the same pattern as the office verifier: an unchanged value passes at once, and
        // a changed one is checked by ctrl.lostFocus under the key "ctrlChargePerson".
        ctrlChargePerson.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // 値が変更されない場合は処理しない
                if (!ctrlChargePerson.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = chargePersonFocusLostActionPerformed();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });

        ctrlChargePerson.getButton().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chargePersonActionPerformed();
            }
        });

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail.setLangMessageID("C01069");
        pnlDetail.setMaximumSize(new Dimension(90, 90));
        pnlDetail.setMinimumSize(new Dimension(90, 90));
        pnlDetail.setPreferredSize(new Dimension(90, 90));
        rdoNotYetMake.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Both radio buttons join btngrpDetail, so only one can be on at a time. rdoNotYetMake
        // starts selected, which makes it the choice in effect before the user touches the group.
        btngrpDetail.add(rdoNotYetMake);
        rdoNotYetMake.setSelected(true);
        rdoNotYetMake.setLangMessageID("C01318");
        rdoNotYetMake.setMaximumSize(new Dimension(70, 15));
        rdoNotYetMake.setMinimumSize(new Dimension(70, 15));
        rdoNotYetMake.setPreferredSize(new Dimension(70, 15));
        rdoNotYetMake.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoNotYetMake.setTabControlNo(7);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 15, 0);
        pnlDetail.add(rdoNotYetMake, gridBagConstraints);

        rdoMakingSettlement.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDetail.add(rdoMakingSettlement);
        rdoMakingSettlement.setLangMessageID("C00194");
        rdoMakingSettlement.setMaximumSize(new Dimension(70, 15));
        rdoMakingSettlement.setMinimumSize(new Dimension(70, 15));
        rdoMakingSettlement.setPreferredSize(new Dimension(70, 15));
        rdoMakingSettlement.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rdoMakingSettlement.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDetail.add(rdoMakingSettlement, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // The radio panel sits in column 2 and spans the header's four rows, so it stands beside
        // the number, date, office and person rows instead of under them.
        gridBagConstraints.gridheight = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlHeader.add(pnlDetail, gridBagConstraints);

        pnlJournal1.setLayout(new BoxLayout(pnlJournal1, BoxLayout.X_AXIS));

        pnlJournal1.setMaximumSize(new Dimension(200, 100));
        pnlJournal1.setMinimumSize(new Dimension(200, 100));
        pnlJournal1.setPreferredSize(new Dimension(200, 100));
        ssTransactionDetail.setTabControlNo(9);
        pnlJournal1.add(ssTransactionDetail);

        gridBagConstraints = new GridBagConstraints();
        // The slip table panel also spans four header rows, so it sits beside the filter rows next
        // to the radio panel.
        gridBagConstraints.gridheight = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        pnlHeader.add(pnlJournal1, gridBagConstraints);

        ctrlBeginNo.setFieldSize(180);
        ctrlBeginNo.setLabelSize(85);
        ctrlBeginNo.setLangMessageID("C00918");
        ctrlBeginNo.setMaxLength(20);
        ctrlBeginNo.setTabControlNo(1);
        ctrlBeginNo.setImeMode(false);
        // Selecting all text on focus lets a new start number overwrite the old one. The
        // end-number field below does the same.
        ctrlBeginNo.getField().addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent e) {
            	ctrlBeginNo.getField().selectAll();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 15, 0, 0);
        pnlHeader.add(ctrlBeginNo, gridBagConstraints);

        ctrlEndNo.setLabelSize(15);
        ctrlEndNo.setLangMessageID("C01333");	//〜
        ctrlEndNo.setMaxLength(20);
        ctrlEndNo.setTabControlNo(2);
        ctrlEndNo.setImeMode(false);
        ctrlEndNo.setFieldSize(180);
        ctrlEndNo.getField().addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent e) {
            	ctrlEndNo.getField().selectAll();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(ctrlEndNo, gridBagConstraints);

        dtBegin.setLabelHAlignment(3);
        dtBegin.setLabelSize(100);
        dtBegin.setLangMessageID("C01051");
        dtBegin.setTabControlNo(3);
        // Both date fields start with no value, so the search starts without a date range until
        // the user picks one.
        dtBegin.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(dtBegin, gridBagConstraints);
        // Both calendars are limited to the years 1900 to 2099, so the picker cannot produce a
        // date outside that span.
        dtBegin.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBegin.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEnd.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEnd.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEnd.setLabelHAlignment(3);
        dtEnd.setLabelSize(15);
        dtEnd.setLangMessageID("C01333");	//〜
        dtEnd.setTabControlNo(4);
        dtEnd.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // dtEnd shares grid row 1 with dtBegin but spans two columns and is anchored east with a
        // 205-pixel right inset. This places it on the same line, to the right of the start date.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 205);
        pnlHeader.add(dtEnd, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlHeader, gridBagConstraints);

        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

        pnlJournal.setMaximumSize(new Dimension(800, 430));
        pnlJournal.setMinimumSize(new Dimension(800, 430));
        pnlJournal.setPreferredSize(new Dimension(800, 430));
        ssJournal.setTabControlNo(10);
        pnlJournal.add(ssJournal);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 5, 10, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Row 3 has fill BOTH and weights of 1.0, so the list is the part of the panel that grows.
        add(pnlJournal, gridBagConstraints);

        // 使用するラベルの設定
        String[] clabel = {
            "C00324", "C00598", "C00410", "C01648", "C00209",
            "C01278", "C00564", "C00384", "C00917", "C01649","C00371","C01650"
        };

        // ラベルの設定
        ssJournal.setColumnTitleMessageID(clabel);
        // Column labels are shown, and selections may include them. setAllowResizeBy(2) and the
        // scroll bar positions are table settings passed as given.
        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setFocusable(true);
        ssJournal.setSelectIncludeLabels(true);
        ssJournal.setAllowResizeBy(2);
        ssJournal.add(new JScrollBar());
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // ラベルの書式指定
        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
        // A bold copy of the label font is built from the label style's own name and size, so only
        // the weight changes.
        labelStyle.setFont(
            new Font(labelStyle.getFont().getFontName(), Font.BOLD, labelStyle.getFont().getSize()));
        labelStyle.setHorizontalAlignment(SwingConstants.CENTER);

        // 列幅指定
        ssJournal.setCharWidth(0, 4);
        ssJournal.setCharWidth(1, 10);
        ssJournal.setCharWidth(2, 20);
        ssJournal.setCharWidth(3, 40);
        ssJournal.setCharWidth(4, 20);
        ssJournal.setCharWidth(5, 20);
        ssJournal.setCharWidth(6, 10);
        ssJournal.setCharWidth(7, 80);
        ssJournal.setCharWidth(8, 20);
        ssJournal.setCharWidth(9, 10);
        ssJournal.setCharWidth(10, 6);
        ssJournal.setCharWidth(11, 17);
        // 12列目以降は非表示
        ssJournal.setColumnHidden(12, true);
        // The data source below has sixteen columns but only twelve labels. Columns 12 to 15 are
        // hidden, so any values placed in them stay in the rows without being displayed.
        ssJournal.setColumnHidden(13, true);
        ssJournal.setColumnHidden(14, true);
        ssJournal.setColumnHidden(15, true);

        // データソースの生成
        ds = new JCVectorDataSource();

        // データソースの設定
        ds.setNumColumns(16);
        // The list starts with zero rows. Rows appear only when the controller calls setDataList.
        ds.setNumRows(0);
        // The header texts come from ctrl.getWordList with the same message IDs used for the
        // column titles, so this call needs ctrl to be set already.
        ds.setColumnLabels(ctrl.getWordList(clabel));
        ssJournal.setDataSource(ds);

        // データソースの生成
        dsSlip = new JCVectorDataSource();

        // 使用するラベルの設定
        String[] clabelSlip = {
                "C00324", "C00917"};

          // ラベルの設定
          ssTransactionDetail.setColumnTitleMessageID(clabelSlip);
          ssTransactionDetail.setRowLabelDisplay(false);
          ssTransactionDetail.setColumnLabelDisplay(true);
          ssTransactionDetail.setFocusable(true);
          ssTransactionDetail.setSelectIncludeLabels(true);
          ssTransactionDetail.setAllowResizeBy(2);
          ssTransactionDetail.add(new JScrollBar());

          // ラベルの書式指定
          CellStyleModel labelStyle1 = ssTransactionDetail.getDefaultLabelStyle();
          labelStyle1.setFont(
            new Font(labelStyle1.getFont().getFontName(), Font.BOLD, labelStyle1.getFont().getSize()));
          labelStyle1.setHorizontalAlignment(SwingConstants.CENTER);

          // データソースの設定
          dsSlip.setNumColumns(3);
          // 列幅指定
          ssTransactionDetail.setCharWidth(0, 3);
          ssTransactionDetail.setCharWidth(1, 10);
          ssTransactionDetail.setColumnHidden(2, true);
          ssTransactionDetail.setCharWidth(2, 10);
          dsSlip.setColumnLabels(ctrl.getWordList(clabelSlip));
          ssTransactionDetail.setDataSource(dsSlip);
    }

    /**
     * データリストを表示する
     * @param cells 表示データ
     */
    void setDataList(Vector cells) {
    	// Rows are loaded first and the row count is then set to cells.size(), so the table shows
    	// exactly as many rows as the vector holds.
    	ds.setCells(cells);//セルにデータセット
    	ds.setNumRows(cells.size());
		// A check box goes into column 0 of each row that is a non-empty vector. Null or empty
		// rows get none. For example, with three rows where row 1 is empty, check boxes go on rows
		// 0 and 2 only. Each box shares ssCbxListener.
		for (int i = 0; i < cells.size(); i++) {
			Vector<String> colum = (Vector<String>) cells.get(i);
			if (colum != null && colum.size() > 0) {
				TCheckBox tCheckBox = new TCheckBox();
				tCheckBox.setOpaque(false);
				tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
				tCheckBox.addItemListener(ssCbxListener);
				ssJournal.setComponent(i, 0, tCheckBox);
			}
		}
		// データソースの設定
    	ssJournal.setDataSource(ds);
		
    	// セルスタイル設定
    	JCCellStyle colorStyle = new JCCellStyle(ssJournal.getDefaultCellStyle());
				
		// 編集不可とする
		colorStyle.setEditable(false);
		// The non-editable style is applied to columns 1 to 15 but not to column 0, which keeps
		// the check box column usable while the data columns stay read-only.
		for (int i = 1; i < 16; i++) {
			ssJournal.setCellStyle(-997, i, colorStyle);
		}
		
		//書式設定
		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
		// Both alignment styles are copied from the default cell style, so they change only the
		// horizontal alignment. Columns 1, 9 and 10 are centred, and column 11 is right-aligned.
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
		rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);
		ssJournal.setCellStyle(-997, 1, centerStyle);
		ssJournal.setCellStyle(-997, 9, centerStyle);
		ssJournal.setCellStyle(-997, 10, centerStyle);
		ssJournal.setCellStyle(-997, 11, rightStyle);
		
		// デフォルトの選択行を設定
		ssJournal.setRowSelection(0, 0);
		ssJournal.setCurrentCell(0, 0);
    }

    /**
     * 伝票リストを表示する
     * @param cells 表示データ
     */
    void setSlipList(Vector cells) {
    	// Loads the slip table the same way as setDataList: it sets the cells, sizes the row count
    	// to the vector and adds a centred check box in column 0 of each non-empty row. These
    	// boxes get no listener, so ticking a slip row does not reset the buttons.
    	dsSlip.setCells(cells);//セルにデータセット
    	dsSlip.setNumRows(cells.size());
		for (int i = 0; i < cells.size(); i++) {
			Vector<String> colum = (Vector<String>) cells.get(i);
			if (colum != null && colum.size() > 0) {
				TCheckBox tCheckBox = new TCheckBox();
				tCheckBox.setOpaque(false);
				tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
				ssTransactionDetail.setComponent(i, 0, tCheckBox);
			}
		}
		
		// データソースの設定
		ssTransactionDetail.setDataSource(dsSlip);
    	// セルスタイル設定
    	JCCellStyle colorStyle = new JCCellStyle(ssTransactionDetail.getDefaultCellStyle());
				
		// 編集不可とする
		colorStyle.setEditable(false);
		// Only column 1 is made read-only. Column 0 stays usable for its check box, and column 2
		// is hidden.
		ssTransactionDetail.setCellStyle(-997, 1, colorStyle);
		
		//書式設定
		CellStyleModel dt = (CellStyleModel) ssJournal.getCellStyle(10, 0)
		.clone();
		dt.setHorizontalAlignment(SwingConstants.CENTER);
		ssJournal.setCellStyle(new JCCellRange(0, 6, cells.size(), 7), dt);
    }
    
    /**
     * This field is set during instance initialisation, before the constructor body runs, so it
     * already exists when setDataList attaches it to each row's check box.
     */
    private ItemListener ssCbxListener = new ItemListener(){
    	// Any tick or untick in the list first asks the controller to reset the buttons to their
    	// initial state. It then selects the table's current row alone, so the row whose box was
    	// toggled is highlighted.
    	public void itemStateChanged(ItemEvent e) {
    		
    		// ボタンを初期状態にする
    		ctrl.setBtnDefault();
    		
    		// 選択行設定
			int focusRow = ssJournal.getCurrentRow();
			ssJournal.setRowSelection(focusRow, focusRow);
    	}
    };

    /**
     * Search and Execute only delegate to the controller; reading the filter fields and building
     * results happen there.
     */
    private void btnSearchActionPerformed() {
        ctrl.search();
    }

    private void btnExecutionActionPerformed() {
        ctrl.makingExecution();
    }
    
    private void ctrlOfficeActionPerformed() {
        ctrl.searchDialog(ctrlOffice, "office");
    }

    /**
     * Passes the field and its key string to ctrl.lostFocus and returns that result to the office
     * verifier, which returns it in turn.
     */
    private boolean ctrlOfficeFocusLostActionPerformed() {
		return ctrl.lostFocus(ctrlOffice, "ctrlOffice");
	}
    
    private void chargePersonActionPerformed() {
        ctrl.searchDialog(ctrlChargePerson, "user");
    }

    private boolean chargePersonFocusLostActionPerformed() {
        return ctrl.lostFocus(ctrlChargePerson,"ctrlChargePerson");
    }

    /**
     * Shared by the office and person focus listeners: selects the whole code text of the given
     * button field.
     */
    private void codeFocusEnterActionPerformed(TButtonField bfield) {
        bfield.getField().selectAll();
    }

    /**
     * Returns the base class's parent frame unchanged, declared public here so callers outside the
     * class can reach it.
     */
    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /** 明細 */
    ButtonGroup btngrpDetail;
    
    /** 実行ボタン */
    TButton btnExecution;

    /** 検索ボタン */
    TButton btnSearch;

    /** 開始No */
    TLabelField ctrlBeginNo;
    /** 終了No */
    TLabelField ctrlEndNo;
    /** 部署 */
    TButtonField ctrlOffice;
    /** 開始日付 */
    TLabelPopupCalendar dtBegin;
    /** 終了日付 */
    TLabelPopupCalendar dtEnd;
    /** ボタンパネル */
    TPanel pnlButton;
    /** 作成区分パネル */
    TPanel pnlDetail;
    /** ヘッダパネル */
    TPanel pnlHeader;
    /** 一覧パネル */
    TPanel pnlJournal;
    /** 明細パネル */
    TPanel pnlJournal1;
    /** 担当者 */
    TButtonField ctrlChargePerson;
    /** 未作成 */
    TRadioButton rdoNotYetMake;
    /** 作成済 */
    TRadioButton rdoMakingSettlement;
    /**
     * Three-pixel-high rule placed in row 1 of the panel, separating the button bar from the
     * filter header.
     */
    JSeparator sprButton;
    /** 一覧 */  
    TTable ssJournal;
    /** 伝票一覧 */
    TTable ssTransactionDetail;

}
