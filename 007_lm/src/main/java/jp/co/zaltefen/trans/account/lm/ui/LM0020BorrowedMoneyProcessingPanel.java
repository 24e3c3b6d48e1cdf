/*
 * Builds a fixed 800×600 borrowed-money processing screen and hands its two actions to the
 * controller. The constructor keeps the controller, builds every component in initComponents, then
 * configures the journal table in initSpreadSheet, and only then calls super.initPanel(). The
 * screen has a button row, a separator, a header with a borrowing-date range and two check boxes,
 * and a journal table. The search and slip-entry buttons show a wait cursor, take focus, and call
 * ctrl.doSearch() or ctrl.doEnterSlip().
 */
package jp.co.zaltefen.trans.account.lm.ui;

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
import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 借入金処理パネルクラス
 */
public class LM0020BorrowedMoneyProcessingPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** データソース */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** コントローラ */
	protected LM0020BorrowedMoneyProcessingPanelCtrl ctrl;

	TButton btnEnterSlip;

	TButton btnExcel;

	TButton btnSearch;

	TCheckBox chkConfirmationDetailsPrint;

	TCheckBox chkDateTrayCase;

	TLabelPopupCalendar ctrlBorrowedDateBegin;

	TLabelPopupCalendar ctrlBorrowedDateEnd;

	TPanel pnlButton;

	TPanel pnlDetail;

	TPanel pnlHeader;

	TPanel pnlProcessingDivision;

	JSeparator sprButton;

	TTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public LM0020BorrowedMoneyProcessingPanel(LM0020BorrowedMoneyProcessingPanelCtrl ctrl) {

		// The controller is stored before initComponents, because the button listeners built there
		// read this field when clicked.
		this.ctrl = ctrl;

		// This must run before initSpreadSheet, because ssJournal is only created here and would
		// still be null.
		initComponents();

		// スプレッド初期化
		initSpreadSheet();

		// Called last, so it acts on the finished component tree and the configured table.
		super.initPanel();
	}

	/**
	 * スプレッド初期化
	 */
	protected void initSpreadSheet() {
		// The labels and widths are matched by index and hold 48 entries each: four rows of ten
		// plus a final row of eight. The last label is empty. Column 25 reuses message ID
		// "C02815", the same ID as the begin-date label.
		String[] columnLabelMessageIDs = { //
		"C00324", "C01895", "C03054", "C03055", "C03056", "C03057", "C03058", "C02896", "C00384", "C02689", //
				"C02690", "C00650", "C00533", "C03059", "C03060", "C03061", "C03062", "C03063", "C03064", "C03065", //
				"C03066", "C03067", "C03068", "C03069", "C03070", "C02815", "C00665", "C00556", "C02887", "C02696", //
				"C02858", "C03071", "C03072", "C01879", "C00571", "C03073", "C03074", "C01932", "C01933", "C03075", //
				"C00126", "C03076", "C03077", "C00416", "C02702", "C02761", "C10384", "", //
		};
		// Several columns get width 0. Every column that receives a style below (3, 25–29, 36, 37)
		// has a non-zero width, for example column 3 = 6 and column 37 = 10.
		int[] columnWidths = { //
		3, 10, 0, 6, 0, 0, 0, 0, 0, 10, //
				10, 10, 10, 10, 10, 10, 10, 10, 10, 10, //
				10, 10, 10, 10, 10, 10, 6, 10, 10, 10, //
				10, 0, 0, 0, 0, 0, 10, 10, 0, 0, //
				0, 0, 0, 0, 0, 0, 0, 0, //
		};

		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		// セルスタイルを変数に設定
		CellStyleModel cellStyle = ssJournal.getDefaultCellStyle();
		// All three styles start from the table's default cell style and differ only in the
		// horizontal alignment set on each.
		JCCellStyle leftStyle = new JCCellStyle(cellStyle);
		leftStyle.setHorizontalAlignment(SwingConstants.LEFT);
		JCCellStyle rightStyle = new JCCellStyle(cellStyle);
		rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);
		JCCellStyle centerStyle = new JCCellStyle(cellStyle);
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);

		// 列ごとに配置調整
		ssJournal.setCellStyle(-997, 3, centerStyle);
		// Column indices are zero-based positions in the arrays above. For example, column 27 is
		// "C00556" with width 10, right-aligned.
		ssJournal.setCellStyle(-997, 25, centerStyle);
		ssJournal.setCellStyle(-997, 26, centerStyle);
		ssJournal.setCellStyle(-997, 27, rightStyle);
		ssJournal.setCellStyle(-997, 28, rightStyle);
		ssJournal.setCellStyle(-997, 29, rightStyle);
		ssJournal.setCellStyle(-997, 36, centerStyle);
		ssJournal.setCellStyle(-997, 37, rightStyle);

		// 列数・行数を設定
		ds.setNumColumns(48);
		// The table starts with no rows. Only the column count is fixed at construction.
		ds.setNumRows(0);

		// The data source is attached after the column labels, widths and styles are set up.
		ssJournal.setDataSource(ds);
	}

	/**
	 * 画面部品初期化
	 */
	private void initComponents() {

		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnExcel = new TButton();
		btnEnterSlip = new TButton();
		pnlHeader = new TPanel();
		ctrlBorrowedDateBegin = new TLabelPopupCalendar();
		ctrlBorrowedDateEnd = new TLabelPopupCalendar();
		pnlProcessingDivision = new TPanel();
		chkConfirmationDetailsPrint = new TCheckBox();
		chkDateTrayCase = new TCheckBox();
		sprButton = new JSeparator();
		pnlDetail = new TPanel();
		ssJournal = new TTable();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		// Equal min, max and preferred sizes fix the panel at 800×600. Vertically, 40 (buttons) +
		// 3 (separator) + 70 (header) + 472 (detail) + 15 (detail insets 5+10) = 600.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// ボタン：検索
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		// Tab order across the screen: date range 1–2, check boxes 3–4, table 5, search 6, slip
		// entry 8.
		btnSearch.setTabControlNo(6);
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 200-pixel right inset here and the 250-pixel left inset on the slip-entry button set
		// the gap between the two buttons in this row.
		gridBagConstraints.insets = new Insets(10, 0, 5, 200);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Focus moves to the button before the controller runs, so whichever field had
				// focus gives it up first.
				btnSearch.grabFocus();
				ctrl.doSearch();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ボタン：伝票入力
		btnEnterSlip.setLangMessageID("C03053");
		btnEnterSlip.setMaximumSize(new Dimension(110, 25));
		btnEnterSlip.setMinimumSize(new Dimension(110, 25));
		btnEnterSlip.setPreferredSize(new Dimension(110, 25));
		btnEnterSlip.setTabControlNo(8);
		// Slip entry starts disabled. Nothing in this class enables it.
		btnEnterSlip.setEnabled(false);
		btnEnterSlip.setShortcutKey(KeyEvent.VK_F8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 250, 5, 50);
		pnlButton.add(btnEnterSlip, gridBagConstraints);

		btnEnterSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnEnterSlip.grabFocus();
				ctrl.doEnterSlip();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// No gridx/gridy are given, so both default to RELATIVE and this first child lands at cell
		// (0,0). The separator (gridy 1), header (gridy 2) and detail (gridy 3) then sit below it
		// in that order, whatever order they are added.
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 70));
		pnlHeader.setMinimumSize(new Dimension(800, 70));
		pnlHeader.setPreferredSize(new Dimension(800, 70));
		// 借入日範囲
		ctrlBorrowedDateBegin.setLabelSize(75);
		ctrlBorrowedDateBegin.setLangMessageID("C02815");
		ctrlBorrowedDateBegin.setTabControlNo(1);
		// A null value leaves the date empty. The picker limits selection to 1900-01-01 through
		// 2099-12-31.
		ctrlBorrowedDateBegin.setValue(null);
		ctrlBorrowedDateBegin.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		ctrlBorrowedDateBegin.setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// The 45-pixel bottom inset reserves a second header row beside the two-row check-box
		// group. 5 + 45 plus the control's height fits within the 70-pixel header.
		gridBagConstraints.insets = new Insets(5, 0, 45, 0);
		pnlHeader.add(ctrlBorrowedDateBegin, gridBagConstraints);

		ctrlBorrowedDateEnd.setLabelSize(15);
		ctrlBorrowedDateEnd.setLangMessageID("C01333");
		ctrlBorrowedDateEnd.setTabControlNo(2);
		ctrlBorrowedDateEnd.setValue(null);
		ctrlBorrowedDateEnd.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		ctrlBorrowedDateEnd.setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 0, 45, 80);
		pnlHeader.add(ctrlBorrowedDateEnd, gridBagConstraints);

		pnlProcessingDivision.setLayout(new GridBagLayout());
		// 処理区分
		pnlProcessingDivision.setLangMessageID("C02829");
		pnlProcessingDivision.setMaximumSize(new Dimension(180, 65));
		pnlProcessingDivision.setMinimumSize(new Dimension(180, 65));
		pnlProcessingDivision.setPreferredSize(new Dimension(180, 65));
		// 確認明細印刷
		chkConfirmationDetailsPrint.setLangMessageID("C02816");
		chkConfirmationDetailsPrint.setTabControlNo(3);
		chkConfirmationDetailsPrint.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		// This check box has default RELATIVE grid positions, so it takes cell (0,0). The next one
		// is placed explicitly at (0,1) beneath it.
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlProcessingDivision.add(chkConfirmationDetailsPrint, gridBagConstraints);

		chkDateTrayCase.setLangMessageID("C02817");
		chkDateTrayCase.setTabControlNo(4);
		chkDateTrayCase.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlProcessingDivision.add(chkDateTrayCase, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		// Spans both header rows, so the 65-pixel group stands beside the date controls in row 0
		// and the space their bottom inset reserves.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 280);
		pnlHeader.add(pnlProcessingDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlHeader, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(sprButton, gridBagConstraints);

		// With a single child on an X-axis BoxLayout, the table occupies the fixed 800×472 detail
		// area.
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

		pnlDetail.setMaximumSize(new Dimension(800, 472));
		pnlDetail.setMinimumSize(new Dimension(800, 472));
		pnlDetail.setPreferredSize(new Dimension(800, 472));
		ssJournal.setTabControlNo(5);

		pnlDetail.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		// This is the only child with fill BOTH and non-zero weights, so any space beyond the
		// preferred sizes goes to the table area.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

	}
}
