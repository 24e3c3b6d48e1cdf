/*
 * Builds the 800×600 search screen panel: a header with Search (F2) and Edit (F3) buttons, a
 * titled search-condition box holding an acquisition-date range and an asset-number range, and a
 * table whose columns follow the SC enum. Button clicks are forwarded to the controller with a
 * wait cursor shown while it runs. The table starts with no rows, and the Edit button is tied to
 * its row selection. The constructor stores the controller, builds the components and table, and
 * then runs the base panel setup.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoRangeField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 資産台帳/その他処理のパネル
 */
public class FA0040OtherProcessPanel extends TPanelBusiness {

	private static final long serialVersionUID = -3048866350220064437L;

	/**
	 * 列情報
	 */
	public enum SC {

		/** 資産番号 */
		assetUtitNo,

		/** 資産名称 */
		assetName,

		/** 取得日 */
		acqDate,

		/** 取得価額 */
		cost,

		/** 資産種類コード */
		assetKindCode,

		/** 資産種類略称 */
		assetKindNames,

		/** 資産番号 */
		assetNo,

		/** 部品番号 */
		assetSubNo
	}

	/**
	 * Controller that handles the search and edit clicks; the listeners read this field when they
	 * fire.
	 */
	private FA0040OtherProcessPanelCtrl ctrl;
	

    /** ボタンパネル */
    TMainHeaderPanel pnlButton;

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** 修正ボタン */
    public TImageButton btnEdit;

    /** 検索条件パネル。 */
    public TPanel pnlSearchCondition;

    /** 取得日開始 */
    public TLabelPopupCalendar dtBeginAcqDate;

    /** 取得日終了 */
    public TLabelPopupCalendar dtEndAcqDate;
    
    /** 資産番号範囲 */
    public TFaAssetNoRangeField assetNoRangeField;

	/** スプレッドシート */
	public TTable ssAsset;

	/**
	 * コンストラクター
	 *
	 * @param ctrl コントローラ
	 */
	public FA0040OtherProcessPanel(FA0040OtherProcessPanelCtrl ctrl) {
		// There is no explicit super call, so the no-argument TPanelBusiness constructor has
		// already run when this line executes; the controller is stored before any listener is
		// built.
		this.ctrl = ctrl;
        initComponents();
        // Runs only after initComponents, so every component, the table and the tab numbers are
        // already in place.
        super.initPanel();
	}

    /**
     * 画面項目の作成
     */
    private void initComponents() {
        setLayout(new GridBagLayout());
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        // Header row in cell (0,0), stretched horizontally across the panel's width.
        pnlButton = new TMainHeaderPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(pnlButton, gridBagConstraints);

        btnSearch = new TImageButton(IconType.SEARCH);
        btnSearch.setText("検索");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 40, 5, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        pnlButton.add(btnSearch, gridBagConstraints);
        btnSearch.addActionListener(new ActionListener() {

            // Runs on the Swing event thread, so the wait cursor stays visible for the whole
            // btnSearch_Click call.
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnSearch_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        btnEdit = new TImageButton(IconType.EDIT);
        btnEdit.setText("修正");
        btnEdit.setMaximumSize(new Dimension(110, 25));
        btnEdit.setMinimumSize(new Dimension(110, 25));
        btnEdit.setPreferredSize(new Dimension(110, 25));
        btnEdit.setShortcutKey(KeyEvent.VK_F3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 80, 5, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Only the Edit button has weights in the header, so it takes the leftover space; with the
        // NORTHWEST anchor it still sits just right of Search.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlButton.add(btnEdit, gridBagConstraints);
        btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnEdit_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        pnlSearchCondition = new TPanel();
        pnlSearchCondition.setLayout(new GridBagLayout());
        pnlSearchCondition.setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine(), "検索条件"));
        pnlSearchCondition.setMaximumSize(new Dimension(600, 115));
        pnlSearchCondition.setMinimumSize(new Dimension(600, 115));
        pnlSearchCondition.setPreferredSize(new Dimension(600, 115));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Placed in row 2; nothing uses row 1, and GridBagLayout gives an empty row no height.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlSearchCondition, gridBagConstraints);

        dtBeginAcqDate = new TLabelPopupCalendar();
        dtBeginAcqDate.setLabelSize(50);
        dtBeginAcqDate.setLangMessageID("取得日");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlSearchCondition.add(dtBeginAcqDate, gridBagConstraints);

        dtEndAcqDate = new TLabelPopupCalendar();
        dtEndAcqDate.setLabelSize(80);
        dtEndAcqDate.setLangMessageID("～");
        // Reuses the start calendar's constraints, so the end calendar also sits in cell (0,0) of
        // the condition box, and only this 70-pixel left inset moves it sideways.
        gridBagConstraints.insets = new Insets(0, 70, 0, 0);
        pnlSearchCondition.add(dtEndAcqDate, gridBagConstraints);
        
        assetNoRangeField = new TFaAssetNoRangeField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // weighty 1.0 gives this second row the box's extra height, and the NORTHWEST anchor keeps
        // both rows at the top.
        gridBagConstraints.weighty = 1.0;
        pnlSearchCondition.add(assetNoRangeField, gridBagConstraints);
        
        ssAsset = new TTable();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Row 3 with both weights and fill BOTH, so the table takes all the space left under the
        // condition box.
        add(ssAsset, gridBagConstraints);

        // Must run before the tab numbers below, because it sets up ssAsset and links it to
        // btnEdit, which are both numbered there.
        initSpreadSheet();

        // フォーカス順
        int tabControlNo = 0;
        // Focus order runs date range 0–1, asset range 2, table 3, Search 4, Edit 5.
        dtBeginAcqDate.setTabControlNo(tabControlNo++);
        dtEndAcqDate.setTabControlNo(tabControlNo++);
        assetNoRangeField.setTabControlNo(tabControlNo++);
        ssAsset.setTabControlNo(tabControlNo++);
        btnSearch.setTabControlNo(tabControlNo++);
        btnEdit.setTabControlNo(tabControlNo++);
	}

	/**
	 * Spreadの初期化
	 */
	private void initSpreadSheet() {

		// Labels are matched to columns by position, so this array must follow SC's declaration
		// order by hand; index 3 is the cost label because SC.cost.ordinal() is 3.
		String[] columnLabelMessageIDs = { "資産番号", "資産名称", "取得日", "取得価額", "資産種類コード", "資産種類略称", "資産番号", "部品番号" };
		// Sized from SC and indexed by ordinal, so the widths stay with their columns even if the
		// enum is reordered, unlike the label array above.
		int[] columnWidthValues = new int[SC.values().length];

		columnWidthValues[SC.assetUtitNo.ordinal()] = 8;
		columnWidthValues[SC.assetName.ordinal()] = 18;
		columnWidthValues[SC.acqDate.ordinal()] = 6;
		columnWidthValues[SC.cost.ordinal()] = 12;
		columnWidthValues[SC.assetKindCode.ordinal()] = 9;
		columnWidthValues[SC.assetKindNames.ordinal()] = 12;
		// Only six widths are set, so the entries for assetNo and assetSubNo keep the int array
		// default of 0.
		ssAsset.initSpreadSheet(columnLabelMessageIDs, columnWidthValues);
		ssAsset.setHorizSBPosition(1);
		ssAsset.setVertSBPosition(1);

		// 行選択で修正ボタンの活性状態が変化するように
		ssAsset.addSpreadSheetSelectChange(btnEdit);

		// 列ごとの表示設定
		CellStyleModel defaultStyle = ssAsset.getDefaultCellStyle();

		// 中央寄せ
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		// Both styles are built from the table's default style, so only their horizontal alignment
		// differs from it.
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);

		// 右寄せ
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
		rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);

		// Sets the centred style on the acquisition-date column and the right-aligned style on the
		// cost column, each found by ordinal, with -997 passed as the row argument.
		ssAsset.setCellStyle(-997, SC.acqDate.ordinal(), centerStyle);// 取得日
		ssAsset.setCellStyle(-997, SC.cost.ordinal(), rightStyle);// 取得価額

		JCVectorDataSource ds = new JCVectorDataSource();
		// One data column per SC constant (8) and zero rows, so the table starts out empty.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ssAsset.setDataSource(ds);
	}

}
