/*
 * Builds the modal edit window for one asset group record. It has a button strip at the top, a
 * separator, and a detail panel with four text fields and two date pickers, one per row. The
 * window holds only layout and widgets. MF0050AssetGroupMasterPanelCtrl reads and writes its
 * public fields directly. Its two buttons pass their clicks to that controller's btnExecute_Click
 * and btnClose_Click while a wait cursor is shown.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 固定資産グループマスタ ダイアログ
 */
public class MF0050AssetGroupMasterDialog extends TDialog {
	
	private static final long serialVersionUID = -3465356597300046007L;

	/**
	 * Controller that both button listeners call. The listeners read this field when they are
	 * clicked, and the constructor assigns it before initComponents wires them.
	 */
	private MF0050AssetGroupMasterPanelCtrl ctrl;
	
    /** ボタンパネ */
    public TPanel pnlButton;
    public TImageButton btnExecute;
    public TButton btnReturn;
    private JSeparator sprButton;
    /** メイン */
    public TPanel pnlDetail ;
	/**
	 * The controller fills these code, name, abbreviation and search-name fields from a record
	 * with setValue, and reads them back with getValue to build the entry it sends to the server.
	 */
	public TLabelField ctrlAssetGrpCode;
	public TLabelField ctrlAssetGrpName;
	public TLabelField ctrlAssetGrpAbbreviationName;
	public TLabelField ctrlAssetGrpNameForSearch;
    /**
     * Start and end of the record's validity period. For a new record the controller seeds them
     * with the calendar's minimum and maximum dates.
     */
    public TLabelPopupCalendar dtBeginDate;
    public TLabelPopupCalendar dtEndDate;
    
    /**
     * コンストラクタ
     * @param parent
     * @param modal
     * @param ctrl
     */
	public MF0050AssetGroupMasterDialog(Frame parent, boolean modal, MF0050AssetGroupMasterPanelCtrl ctrl) {
		super(parent, modal);
		this.ctrl = ctrl;
		// Components are built before super.initDialog() runs, so every public field already
		// exists when the base dialog initializes.
		initComponents();
		super.initDialog();
	}
	
    /**
     * 初期化
     */
    private void initComponents() {
    	
    	// The window is pinned to 680x330 by giving the same size as its current, maximum, minimum
    	// and preferred size, so the grid layout cannot stretch or shrink it.
    	setSize(680, 330);
        setLayout(new GridBagLayout());
        setMaximumSize(new Dimension(680, 330));
        setMinimumSize(new Dimension(680, 330));
        setPreferredSize(new Dimension(680, 330));
         
	    pnlButton = new TPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(680, 40));
        pnlButton.setMinimumSize(new Dimension(680, 40));
        pnlButton.setPreferredSize(new Dimension(680, 40));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Row 0 of the window holds the button strip, anchored to the left edge.
        add(pnlButton, gridBagConstraints);
        
        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setLangMessageID("C01019");//実行
        btnExecute.setMaximumSize(new Dimension(110, 25));
        btnExecute.setMinimumSize(new Dimension(110, 25));
        btnExecute.setPreferredSize(new Dimension(110, 25));
        btnExecute.setShortcutKey(KeyEvent.VK_F9);
        btnExecute.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The wait cursor is shown only while the controller call runs, which may include
                // a server round trip, and is reset to the default once the call returns.
                MF0050AssetGroupMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                MF0050AssetGroupMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // A left inset of 300 pushes the Execute button toward the right of the 680-pixel strip,
        // and Close follows 10 pixels after it.
        gridBagConstraints.insets = new Insets(10, 300, 5, 10);
        pnlButton.add(btnExecute, gridBagConstraints);
        
        btnReturn = new TButton();
        btnReturn.setLangMessageID("C01747");//閉じる
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setForClose(true);
        btnReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                MF0050AssetGroupMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnClose_Click();
                MF0050AssetGroupMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(btnReturn, gridBagConstraints);
        
        sprButton = new JSeparator();
        sprButton.setMaximumSize(new Dimension(680, 3));
        sprButton.setMinimumSize(new Dimension(680, 3));
        sprButton.setPreferredSize(new Dimension(680, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);
        
        pnlDetail = new TPanel();
        pnlDetail.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Full weights and BOTH fill make the detail panel take all the space left below the
        // button strip and the separator in row 1.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(pnlDetail, gridBagConstraints);
        
        ctrlAssetGrpCode = new TLabelField();
        ctrlAssetGrpCode.setFieldSize(135);
        //固定資産グループコード
        ctrlAssetGrpCode.setLabelSize(120);
        ctrlAssetGrpCode.setLangMessageID("C03920");
        // The code field accepts no spaces and at most 10 characters, with IME mode off. The other
        // text fields only cap their length, at 40, 20 and 40.
        ctrlAssetGrpCode.getField().setAllowedSpace(false);
        ctrlAssetGrpCode.setMaxLength(10);
        ctrlAssetGrpCode.setImeMode(false);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 0, 10, 0);
        pnlDetail.add(ctrlAssetGrpCode, gridBagConstraints);
        
        ctrlAssetGrpName = new TLabelField();
        ctrlAssetGrpName.setFieldSize(500);
        //固定資産グループ名称
        ctrlAssetGrpName.setLabelSize(120);
        ctrlAssetGrpName.setLangMessageID("C03943");
        ctrlAssetGrpName.setMaxLength(40);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 10, 0);
        pnlDetail.add(ctrlAssetGrpName, gridBagConstraints);
        
        ctrlAssetGrpAbbreviationName = new TLabelField();
        ctrlAssetGrpAbbreviationName.setFieldSize(250);
        //固定資産グループ略称
        ctrlAssetGrpAbbreviationName.setLabelSize(120);
        ctrlAssetGrpAbbreviationName.setLangMessageID("C03921");
        ctrlAssetGrpAbbreviationName.setMaxLength(20);
        // This reuses the name field's constraints (column 0, NORTHWEST, insets 5/0/10/0), so only
        // the row changes for this field and the ones after it.
        gridBagConstraints.gridy = 2;
        pnlDetail.add(ctrlAssetGrpAbbreviationName, gridBagConstraints);
        
        ctrlAssetGrpNameForSearch = new TLabelField();
        ctrlAssetGrpNameForSearch.setFieldSize(500);
        //固定資産グループ検索名称
        ctrlAssetGrpNameForSearch.setLabelSize(120);
        ctrlAssetGrpNameForSearch.setLangMessageID("C03922");
        ctrlAssetGrpNameForSearch.setMaxLength(40);
        gridBagConstraints.gridy = 3;
        pnlDetail.add(ctrlAssetGrpNameForSearch, gridBagConstraints);
        
        dtBeginDate = new TLabelPopupCalendar();
        dtBeginDate.setLabelSize(130);
        //開始日付
        dtBeginDate.setLangMessageID("C00055");
        gridBagConstraints.gridy = 4;
        pnlDetail.add(dtBeginDate, gridBagConstraints);
        
        dtEndDate = new TLabelPopupCalendar();
        dtEndDate.setLabelSize(130);
        //終了日付
        dtEndDate.setLangMessageID("C00261");
        gridBagConstraints.gridy = 5;
        // Giving the last row all the extra vertical weight keeps rows 0 to 5 packed at the top of
        // the detail panel instead of spread apart.
        gridBagConstraints.weighty = 1.0 ;
        pnlDetail.add(dtEndDate, gridBagConstraints);
        
        // Tab order runs down the fields from code to end date, then to Execute and last to Close.
        ctrlAssetGrpCode.setTabControlNo(1);
        ctrlAssetGrpName.setTabControlNo(2);
        ctrlAssetGrpAbbreviationName.setTabControlNo(3);
        ctrlAssetGrpNameForSearch.setTabControlNo(4);
        dtBeginDate.setTabControlNo(5);
        dtEndDate.setTabControlNo(6);
        btnExecute.setTabControlNo(7);
        btnReturn.setTabControlNo(8);
    }
}
