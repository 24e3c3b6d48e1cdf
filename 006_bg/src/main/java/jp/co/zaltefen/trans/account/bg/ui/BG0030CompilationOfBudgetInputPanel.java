/*
 * Builds the Swing screen for entering budget compilation data and hands every user action to the
 * controller passed in. A row of six image buttons calls the controller's insert, doSearch,
 * update, copy, delete and outputExcel methods, and shows a wait cursor while each call runs.
 * Below the buttons, a header holds the target-year calendar, a budget-type field, a read-only
 * update-division box, department and item ranges, and five sort-order combo boxes. Listeners on
 * the year and budget-type fields call getUpdKbn, getBudgetKbn or createNarabiDrop on the
 * controller; otherwise they clear the division box and disable Copy and Edit. A 40-column table
 * fills the rest of the panel.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.bg.bizui.TBudgetTypeField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TDepartmentRangeField;
import jp.co.zaltefen.trans.common.bizui.TItemRangeField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 予算編成入力のGUIパネル
 */
public class BG0030CompilationOfBudgetInputPanel extends TPanelBusiness {

	/** Button：コピー */
	public TButton btnCopy;

	/** Button：削除 */
	public TButton btnDelete;

	/** Button：修正 */
	public TButton btnEdit;

	/** Button：作成 */
	public TButton btnNew;

	/** Button：照会 */
	public TButton btnSearch;

	/** TBudgetTypeField対象選択 */
	public TBudgetTypeField ctrlBudgetClassification;

	/** Calendar：対象年 */
	public TLabelPopupCalendar dtObjectYear;
	
	/** JSeparator：区切り線 */
	public JSeparator sep;
	
	/** Button：一覧出力 */
	public TButton btnListOutput;

	/** TItemRangeField：勘定科目コード */
	public TItemRangeField ctrlItemRangeField;

	/** 部門 */
	public TDepartmentRangeField ctrlDepartmentRangeField;

	/** 並び順リスト1 */
	public TComboBox cmbOrder1;

	/** 並び順リスト2 */
	public TComboBox cmbOrder2;

	/** 並び順リスト3 */
	public TComboBox cmbOrder3;

	/** 並び順リスト4 */
	public TComboBox cmbOrder4;

	/** 並び順リスト5 */
	public TComboBox cmbOrder5;

	/** Label：並び順 */
	public TLabel lblOrder;

	/** Panel：ボタン */
	public TPanel pnlButton;

	/** Panel：ヘッダ */
	public TPanel pnlHeader;
	
	/** Panel：明細 */
	public TPanel pnlDetail;
	
	/** 伝票リスト部 */
	public TTable ssJournal;

	/** 更新区分 */
	public TTextField txtUpDateDivision;

	/** コントローラ */
	public BG0030CompilationOfBudgetInputPanelCtrl ctrl;

	/** JCVectorDataSource */
	public JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * コンストラクタ.
	 * 
	 * @param ctrl 該当クラスのコントローラ
	 */
	public BG0030CompilationOfBudgetInputPanel(BG0030CompilationOfBudgetInputPanelCtrl ctrl) {
		super();
		// The controller is stored before any component exists. Every listener built in
		// initComponents reads this field when an event fires.
		this.ctrl = ctrl;
		initComponents();
		// This must run after initComponents, because it configures ssJournal and links it to
		// btnEdit, and both are created there.
		initSpreadSheet();
		super.initPanel();
	}

	/**
	 * コンポーネントの生成、配置を行う。
	 */
	public void initComponents() {

		// Buttonパネル
		pnlButton = new TMainHeaderPanel();
		// Button：作成
		btnNew = new TImageButton(IconType.NEW);
		// Button：照会
		btnSearch = new TImageButton(IconType.SEARCH);
		// Button：修正
		btnEdit = new TImageButton(IconType.EDIT);
		// Button：コピー
		btnCopy = new TImageButton(IconType.COPY);
		// Button：削除
		btnDelete = new TImageButton(IconType.DELETE);
		// Button：一覧出力
		btnListOutput = new TImageButton(IconType.EXCEL);

		// Header-----------------------------------------------
		// Panel：ヘッダ
		pnlHeader = new TPanel();
		// 対象入力
		ctrlBudgetClassification = new TBudgetTypeField();
		// 対象年月日
		dtObjectYear = new TLabelPopupCalendar(1);
		// 更新区分
		txtUpDateDivision = new TTextField();
		// Department
		ctrlDepartmentRangeField = new TDepartmentRangeField();
		// ItemRangeField
		ctrlItemRangeField = new TItemRangeField();

		// 並び順
		lblOrder = new TLabel();
		cmbOrder1 = new TComboBox();
		cmbOrder2 = new TComboBox();
		cmbOrder3 = new TComboBox();
		cmbOrder4 = new TComboBox();
		cmbOrder5 = new TComboBox();

		// 明細
		pnlDetail = new TPanel();
		ssJournal = new TTable();

		sep = new JSeparator();
		
		// The panel stacks four blocks in grid rows: the button bar, the separator at row 1, the
		// header at row 2 and the detail table at row 4.
		setLayout(new GridBagLayout());
		setRequestFocusEnabled(false);

		// 画面設定
		{
			// With a null layout, each button keeps the size and location set below. Each button's
			// position is computed from the previous button's getX and getWidth, so a button's
			// size must be set before the next button is placed.
			pnlButton.setLayout(null);
			TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));

			// 1.Button：作成
			btnNew.setLangMessageID("C00303");
			btnNew.setMargin(new Insets(0, 0, 0, 0));
			btnNew.setSize(25, 110);
			btnNew.setTabControlNo(11);
			btnNew.setShortcutKey(KeyEvent.VK_F1);
			// Every button handler follows the same three steps: show the wait cursor, move focus
			// to the button, then run one controller method. The default cursor comes back only
			// after that method returns.
			btnNew.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					// 処理中カーソルを表示
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					// Focus moves to the button before the controller runs, so the field being
					// edited loses focus first.
					btnNew.grabFocus();

					ctrl.insert();

					// 元カーソルに戻す
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				}
			});
			// btnNew anchors the row. Each later button is placed 5 pixels right of the previous
			// button's right edge and uses btnNew's y.
			btnNew.setLocation(30, 10);
			pnlButton.add(btnNew);

			// 2.Button：照会
			btnSearch.setLangMessageID("C00155");
			btnSearch.setMargin(new Insets(0, 0, 0, 0));
			btnSearch.setSize(25, 110);
			btnSearch.setTabControlNo(12);
			btnSearch.setShortcutKey(KeyEvent.VK_F2);
			btnSearch.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					// 処理中カーソルを表示
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					btnSearch.grabFocus();

					ctrl.doSearch();

					// 元カーソルに戻す
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});
			// Same chaining rule: the x is the previous button's right edge plus 5.
			btnSearch.setLocation(btnNew.getX() + btnNew.getWidth() + 5, btnNew.getY());
			pnlButton.add(btnSearch);

			// 3.Button：修正
			btnEdit.setLangMessageID("C00481");
			btnEdit.setMargin(new Insets(0, 0, 0, 0));
			btnEdit.setSize(25, 110);
			btnEdit.setTabControlNo(13);
			// Edit, Copy and Delete start disabled. Edit and Copy are switched off again by the
			// header listeners whenever the year or budget type is incomplete.
			btnEdit.setEnabled(false);
			btnEdit.setShortcutKey(KeyEvent.VK_F3);
			btnEdit.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					// 処理中カーソルを表示
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					btnEdit.grabFocus();

					ctrl.update();

					// 元カーソルに戻す
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});
			btnEdit.setLocation(btnSearch.getX() + btnSearch.getWidth() + 5, btnNew.getY());
			pnlButton.add(btnEdit);

			// 4.Button：コピー
			btnCopy.setLangMessageID("C00459");
			btnCopy.setMargin(new Insets(0, 0, 0, 0));
			btnCopy.setSize(25, 110);
			btnCopy.setTabControlNo(14);
			btnCopy.setEnabled(false);
			btnCopy.setShortcutKey(KeyEvent.VK_F4);
			btnCopy.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					// 処理中カーソルを表示
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					btnCopy.grabFocus();

					ctrl.copy();

					// 元カーソルに戻す
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});
			btnCopy.setLocation(btnEdit.getX() + btnEdit.getWidth() + 5, btnNew.getY());
			pnlButton.add(btnCopy);

			// 5.Button：削除
			btnDelete.setLangMessageID("C01544");
			btnDelete.setMargin(new Insets(0, 0, 0, 0));
			btnDelete.setSize(25, 110);
			btnDelete.setTabControlNo(15);
			btnDelete.setEnabled(false);
			btnDelete.setShortcutKey(KeyEvent.VK_F5);
			btnDelete.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					// 処理中カーソルを表示
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					btnDelete.grabFocus();

					ctrl.delete();

					// 元カーソルに戻す
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});
			btnDelete.setLocation(btnCopy.getX() + btnCopy.getWidth() + 5, btnNew.getY());
			pnlButton.add(btnDelete);

			// 6.Button：一覧出力
			btnListOutput.setLangMessageID("C03084");
			btnListOutput.setMargin(new Insets(0, 0, 0, 0));
			// Only this button is given 130 instead of 110 as its second size argument.
			btnListOutput.setSize(25, 130);
			btnListOutput.setTabControlNo(16);
			btnListOutput.setShortcutKey(KeyEvent.VK_F6);
			btnListOutput.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					// 処理中カーソルを表示
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					btnListOutput.grabFocus();

					ctrl.outputExcel();

					// 元カーソルに戻す
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});
			btnListOutput.setLocation(btnDelete.getX() + btnDelete.getWidth() + 5, btnNew.getY());
			pnlButton.add(btnListOutput);

			// The button bar gets no gridy, so the grid places it itself. weightx of 1 with
			// horizontal fill stretches it across the panel's width.
			GridBagConstraints gc = new GridBagConstraints();
			gc.weightx = 1d;
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			add(pnlButton, gc);
		}

		// 区切り線
		TGuiUtil.setComponentSize(sep, new Dimension(800, 3));
		// The separator goes in row 1, directly under the button bar, and is stretched
		// horizontally in the same way.
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.weightx = 1d;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(sep, gc);

		// Header------------------------------------------------------------------------

		{
			// The header also uses absolute positions. Every field's location is derived from
			// dtObjectYear or from a neighbour placed earlier, so moving dtObjectYear moves the
			// whole header.
			pnlHeader.setLayout(null);
			TGuiUtil.setComponentSize(pnlHeader, new Dimension(800, 160));

			// 対象年月日
			dtObjectYear.setLabelSize(50);
			dtObjectYear.setLangMessageID("C10305");
			dtObjectYear.setTabControlNo(1);
			dtObjectYear.setAllowableBlank(false);
			// The check runs only when the calendar value has changed. With a year and a non-empty
			// budget-type field value, the controller fetches the update division. Otherwise the
			// division text is cleared and Edit and Copy are disabled.
			dtObjectYear.getCalendar().setInputVerifier(new TInputVerifier() {

				public boolean verifyCommit(javax.swing.JComponent comp) {

					// 入力内容の変更がない場合、チェックしない
					if (dtObjectYear.getCalendar().isValueChanged()) {
						// This tests the budget-type field's own value (getField). The callback
						// and verifier below test getNotice instead.
						if (dtObjectYear.getCalendar().getValue() != null
							&& !ctrlBudgetClassification.getField().getValue().equals("")) {

							// 更新区分コード取得
							ctrl.getUpdKbn();

						} else {
							// 更新区分をクリアする
							txtUpDateDivision.setText("");
							// ボタンコントロール
							btnCopy.setEnabled(false);
							btnEdit.setEnabled(false);
						}
					}

					// The method always returns true, so this verifier never keeps focus on the
					// calendar, even when the checks above fail.
					return true;
				}
			});
			dtObjectYear.setLocation(45, 10);
			pnlHeader.add(dtObjectYear);

			// 対象見込/予算/実績/実行
			ctrlBudgetClassification.setTabControlNo(2);
			// after() runs once the budget-type control finishes its call. It repeats the year
			// check above using the notice value, and in the incomplete case it also rebuilds the
			// sort-order combos.
			ctrlBudgetClassification.addCallControl(new CallBackListener() {

				public void after() {

					// Example: if a year is set and the notice is non-empty, getUpdKbn is called,
					// and then getBudgetKbn is called by the second check. If the notice is empty,
					// the division is cleared, and createNarabiDrop is reached in both the else
					// branch and the second check.
					if (dtObjectYear.getCalendar().getValue() != null
						&& !ctrlBudgetClassification.getNotice().getValue().equals("")) {
						// 更新区分コード取得
						ctrl.getUpdKbn();

					} else {
						// 更新区分をクリアする
						txtUpDateDivision.setText("");

						// ボタンコントロール
						btnCopy.setEnabled(false);
						btnEdit.setEnabled(false);

						// 並び順コンボボックスを作成する。
						ctrl.createNarabiDrop();
					}

					// 予算区分取得
					if (!ctrlBudgetClassification.getNotice().getValue().equals("")) {
						// getBudgetKbn runs whenever the notice is non-empty, whether or not a
						// year is chosen.
						ctrl.getBudgetKbn();
					} else {
						// With no budget type, the sort-order combos are rebuilt instead of
						// loading the budget division.
						ctrl.createNarabiDrop();
					}
				}
			});

			// This verifier calls getBudgetKbn only when a year exists, the notice is non-empty,
			// and the field value has changed.
			ctrlBudgetClassification.setInputVerifier(new InputVerifier() {

				public boolean verify(javax.swing.JComponent arg0) {
					if (dtObjectYear.getCalendar().getValue() != null
						&& !ctrlBudgetClassification.getNotice().getValue().equals("")) {
						if (ctrlBudgetClassification.getField().isValueChanged()) {
							ctrl.getBudgetKbn();
						}
					}
					// Like the calendar's verifier, it always returns true, so focus is never kept
					// here.
					return true;
				}
			});

			ctrlBudgetClassification
				.setLocation(dtObjectYear.getX() + dtObjectYear.getWidth() + 5, dtObjectYear.getY());
			pnlHeader.add(ctrlBudgetClassification);

			// 更新区分
			TGuiUtil.setComponentSize(txtUpDateDivision, new Dimension(85, 20));
			// The user cannot type into the update-division box. It stays enabled so the text is
			// shown normally; this panel only clears it, to an empty string.
			txtUpDateDivision.setEditable(false);
			txtUpDateDivision.setEnabled(true);
			txtUpDateDivision.setHorizontalAlignment(SwingConstants.CENTER);
			// The box sits flush against the budget-type control's right edge, with no 5-pixel
			// gap.
			txtUpDateDivision.setLocation(ctrlBudgetClassification.getX() + ctrlBudgetClassification.getWidth(),
				ctrlBudgetClassification.getY());
			pnlHeader.add(txtUpDateDivision);

			// Department
			TGuiUtil.setComponentSize(ctrlDepartmentRangeField.getBasePanel(), new Dimension(
				360,
				85));
			TGuiUtil.setComponentSize(ctrlDepartmentRangeField, new Dimension(360, 90));
			// The begin and end department fields get identical button, field and notice widths,
			// so the two rows line up inside the 360-pixel range control.
			ctrlDepartmentRangeField.getBeginField().setButtonSize(70);
			ctrlDepartmentRangeField.getBeginField().setFieldSize(65);
			ctrlDepartmentRangeField.getBeginField().setNoticeSize(130);
			ctrlDepartmentRangeField.getEndField().setButtonSize(70);
			ctrlDepartmentRangeField.getEndField().setFieldSize(65);
			ctrlDepartmentRangeField.getEndField().setNoticeSize(130);
			ctrlDepartmentRangeField.setTabControlNo(4);
			// setSumDepartment(false) is set on the department range here and nowhere else in this
			// panel.
			ctrlDepartmentRangeField.setSumDepartment(false);
			// The department range starts a new header row, 5 pixels below the calendar, at the
			// calendar's x.
			ctrlDepartmentRangeField.setLocation(dtObjectYear.getX(), dtObjectYear.getY() + dtObjectYear.getHeight() + 5);
			pnlHeader.add(ctrlDepartmentRangeField);

			// ItemRangeField
			TGuiUtil
				.setComponentSize(ctrlItemRangeField.getBasePanel(), new Dimension(360, 85));
			TGuiUtil.setComponentSize(ctrlItemRangeField, new Dimension(360, 90));
			ctrlItemRangeField.getBeginField().setButtonSize(70);
			ctrlItemRangeField.getBeginField().setFieldSize(65);
			ctrlItemRangeField.getBeginField().setNoticeSize(130);
			ctrlItemRangeField.getEndField().setButtonSize(70);
			ctrlItemRangeField.getEndField().setFieldSize(65);
			ctrlItemRangeField.getEndField().setNoticeSize(130);
			// The item range gets tab number 3 and the department range gets 4. Keyboard focus
			// therefore reaches the item range, on the right, before the department range, on the
			// left.
			ctrlItemRangeField.setTabControlNo(3);
			// The begin and end item fields receive the same two input parameters, so both lookups
			// are filtered alike.
			ctrlItemRangeField.getBeginField().getInputParameter().setSummaryDivision("0");
			ctrlItemRangeField.getBeginField().getInputParameter().setItemType("1");
			ctrlItemRangeField.getEndField().getInputParameter().setSummaryDivision("0");
			ctrlItemRangeField.getEndField().getInputParameter().setItemType("1");
			// The item range sits to the right of the department range and uses the department
			// range's getY.
			ctrlItemRangeField.setLocation(ctrlDepartmentRangeField.getX() + ctrlDepartmentRangeField.getWidth() + 5,
				ctrlDepartmentRangeField.getY());
			pnlHeader.add(ctrlItemRangeField);

			// 並び順
			lblOrder.setLangMessageID("C02839");
			TGuiUtil.setComponentSize(lblOrder, new Dimension(40, 20));
			// The sort-order row is placed 5 pixels below the item range, at the calendar's x.
			lblOrder.setLocation(dtObjectYear.getX(), ctrlItemRangeField.getY() + ctrlItemRangeField.getHeight() + 5);
			pnlHeader.add(lblOrder);

			// 並び順List1
			cmbOrder1.setInheritsPopupMenu(true);
			TGuiUtil.setComponentSize(cmbOrder1, new Dimension(130, 20));
			cmbOrder1.setTabControlNo(5);
			// Each combo is 130 pixels wide, and each later combo starts 5 pixels past the
			// previous one's right edge.
			cmbOrder1.setLocation(lblOrder.getX() + lblOrder.getWidth() + 5, lblOrder.getY());
			pnlHeader.add(cmbOrder1);

			// 並び順List2
			TGuiUtil.setComponentSize(cmbOrder2, new Dimension(130, 20));
			cmbOrder2.setTabControlNo(6);
			cmbOrder2.setLocation(cmbOrder1.getX() + cmbOrder1.getWidth() + 5, lblOrder.getY());
			pnlHeader.add(cmbOrder2);

			// 並び順List3
			TGuiUtil.setComponentSize(cmbOrder3, new Dimension(130, 20));
			cmbOrder3.setTabControlNo(7);
			cmbOrder3.setLocation(cmbOrder2.getX() + cmbOrder2.getWidth() + 5, lblOrder.getY());
			pnlHeader.add(cmbOrder3);

			// 並び順List4
			TGuiUtil.setComponentSize(cmbOrder4, new Dimension(130, 20));
			cmbOrder4.setTabControlNo(8);
			cmbOrder4.setLocation(cmbOrder3.getX() + cmbOrder3.getWidth() + 5, lblOrder.getY());
			pnlHeader.add(cmbOrder4);

			// 並び順List5
			TGuiUtil.setComponentSize(cmbOrder5, new Dimension(130, 20));
			// The five combos take tab numbers 5 through 9, then the table takes 10, and the
			// buttons take 11 through 16.
			cmbOrder5.setTabControlNo(9);
			cmbOrder5.setLocation(cmbOrder4.getX() + cmbOrder4.getWidth() + 5, lblOrder.getY());
			pnlHeader.add(cmbOrder5);

			// The header goes in row 2 and is not stretched, so it keeps its fixed 800 by 160
			// size.
			gc = new GridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 2;
			gc.anchor = GridBagConstraints.WEST;
			gc.insets = new Insets(0, 0, 0, 0);
			add(pnlHeader, gc);

			// The detail panel lays out along the x axis and holds only the table.
			pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
			TGuiUtil.setComponentSize(pnlDetail, new Dimension(800, 392));

			ssJournal.setTabControlNo(10);

			// 伝票行
			pnlDetail.add(ssJournal);

			gc = new GridBagConstraints();
			gc.gridx = 0;
			// The detail panel is in row 4. It is the only block with weighty set, so it takes all
			// extra vertical space when the window grows.
			gc.gridy = 4;
			gc.insets = new Insets(0, 5, 10, 0);
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 1d;
			gc.weighty = 1d;
			gc.anchor = GridBagConstraints.WEST;
			add(pnlDetail, gc);
		}

	}

	/**
	 * スプレッドシートの初期化を行う。
	 */
	public void initSpreadSheet() {
		// 識別
		ssJournal.setCharWidth(0, 2);
		// 行
		ssJournal.setCharWidth(1, 5);
		// 科目
		ssJournal.setCharWidth(2, 10);
		// 科目名称
		ssJournal.setCharWidth(3, 20);
		// 科目EN
		ssJournal.setCharWidth(4, 10);
		// 科目EN名称
		ssJournal.setCharWidth(5, 20);
		// 科目KA
		ssJournal.setCharWidth(6, 10);
		// 科目KA名称
		ssJournal.setCharWidth(7, 20);
		// 税区分
		ssJournal.setCharWidth(8, 10);
		// Columns 8 through 27 are all hidden, 20 columns in total. Each still gets a width, so
		// only the hidden flag decides whether it is shown. Columns 0 through 7 and 28 through 39
		// stay visible.
		ssJournal.setColumnHidden(8, true);
		// 税区分名称
		ssJournal.setCharWidth(9, 20);
		ssJournal.setColumnHidden(9, true);
		// 補助
		ssJournal.setCharWidth(10, 10);
		ssJournal.setColumnHidden(10, true);
		// 補助名称
		ssJournal.setCharWidth(11, 20);
		ssJournal.setColumnHidden(11, true);
		// 補助EN
		ssJournal.setCharWidth(12, 10);
		ssJournal.setColumnHidden(12, true);
		// 補助EN名称
		ssJournal.setCharWidth(13, 20);
		ssJournal.setColumnHidden(13, true);
		// 補助KA
		ssJournal.setCharWidth(14, 10);
		ssJournal.setColumnHidden(14, true);
		// 補助KA名称
		ssJournal.setCharWidth(15, 20);
		ssJournal.setColumnHidden(15, true);
		// 管理1
		ssJournal.setCharWidth(16, 10);
		ssJournal.setColumnHidden(16, true);
		// 管理1名称
		ssJournal.setCharWidth(17, 20);
		ssJournal.setColumnHidden(17, true);
		// 管理2
		ssJournal.setCharWidth(18, 10);
		ssJournal.setColumnHidden(18, true);
		// 管理2名称
		ssJournal.setCharWidth(19, 20);
		ssJournal.setColumnHidden(19, true);
		// 管理3
		ssJournal.setCharWidth(20, 10);
		ssJournal.setColumnHidden(20, true);
		// 管理3名称
		ssJournal.setCharWidth(21, 20);
		ssJournal.setColumnHidden(21, true);
		// 管理4
		ssJournal.setCharWidth(22, 10);
		ssJournal.setColumnHidden(22, true);
		// 管理4名称
		ssJournal.setCharWidth(23, 20);
		ssJournal.setColumnHidden(23, true);
		// 管理5
		ssJournal.setCharWidth(24, 10);
		ssJournal.setColumnHidden(24, true);
		// 管理5名称
		ssJournal.setCharWidth(25, 20);
		ssJournal.setColumnHidden(25, true);
		// 管理6
		ssJournal.setCharWidth(26, 10);
		ssJournal.setColumnHidden(26, true);
		// 管理6名称
		ssJournal.setCharWidth(27, 20);
		ssJournal.setColumnHidden(27, true);
		// 1ヶ月
		ssJournal.setCharWidth(28, 15);
		// 2ヶ月
		ssJournal.setCharWidth(29, 15);
		// 3ヶ月
		ssJournal.setCharWidth(30, 15);
		// 4ヶ月
		ssJournal.setCharWidth(31, 15);
		// 5ヶ月
		ssJournal.setCharWidth(32, 15);
		// 6ヶ月
		ssJournal.setCharWidth(33, 15);
		// 7ヶ月
		ssJournal.setCharWidth(34, 15);
		// 8ヶ月
		ssJournal.setCharWidth(35, 15);
		// 9ヶ月
		ssJournal.setCharWidth(36, 15);
		// 10ヶ月
		ssJournal.setCharWidth(37, 15);
		// 11ヶ月
		ssJournal.setCharWidth(38, 15);
		// 12ヶ月
		ssJournal.setCharWidth(39, 15);

		// 選択列が変わったらボタン処理
		ssJournal.addSpreadSheetSelectChange(btnEdit);

		// Both scrollbar positions are set to 1 after the columns are configured.
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		// CellStyle
		CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 0).clone();
		// A copy of cell (0,0)'s style is centered, so the style object returned for that cell is
		// not changed itself. The copy is then applied with -997 as the row argument and 0 as the
		// column.
		st.setHorizontalAlignment(SwingConstants.CENTER);
		ssJournal.setCellStyle(-997, 0, st);

		// 右寄せ
		st = (CellStyleModel) ssJournal.getCellStyle(0, 27).clone();
		// A second copy, taken from column 27's style, is set to right alignment.
		st.setHorizontalAlignment(SwingConstants.RIGHT);
		// The right-aligned copy is applied with -997 as the row argument to each column from 27
		// through 38, 12 columns in all.
		ssJournal.setCellStyle(-997, 27, st);
		ssJournal.setCellStyle(-997, 28, st);
		ssJournal.setCellStyle(-997, 29, st);
		ssJournal.setCellStyle(-997, 30, st);
		ssJournal.setCellStyle(-997, 31, st);
		ssJournal.setCellStyle(-997, 32, st);
		ssJournal.setCellStyle(-997, 33, st);
		ssJournal.setCellStyle(-997, 34, st);
		ssJournal.setCellStyle(-997, 35, st);
		ssJournal.setCellStyle(-997, 36, st);
		ssJournal.setCellStyle(-997, 37, st);
		ssJournal.setCellStyle(-997, 38, st);

	}
}
