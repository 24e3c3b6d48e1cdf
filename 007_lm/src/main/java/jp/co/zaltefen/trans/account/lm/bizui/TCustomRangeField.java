/*
 * Pairs two customer lookup fields into a begin/end range stacked in one inner panel. The
 * constructor runs init, which creates both fields, sizes them, labels them from message IDs in
 * the user's language, and lays them out. Each field registers a callback whose after step copies
 * its own trimmed text into the other field's begin or end code, so each side holds the current
 * opposite bound. The remaining setters apply the same value to both fields.
 */
package jp.co.zaltefen.trans.account.lm.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * 顧客範囲指定部品
 */
public class TCustomRangeField extends TPanel {

	private static final long serialVersionUID = 1L;

	/** 部品を纏めたパネル */
	private TPanel pnlRangeSpecification;

	/** 顧客開始コード */
	private TCustomField ctrlBeginItem;

	/** 顧客終了コード */
	private TCustomField ctrlEndItem;

	/** 開始表示名 */
	protected String beginLblMsgId = "C01013";

	/** 終了表示名 */
	protected String endLblMsgId = "C00260";

	/**
	 * コンストラクタ
	 */
	public TCustomRangeField() {

		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		setLayout(new GridBagLayout());
		pnlRangeSpecification = new TPanel();
		// Both fields must exist before the sizing and layout below, which dereference them.
		createBeginField();
		createEndField();

		// 範囲指定用パネル
		pnlRangeSpecification.setLayout(new GridBagLayout());
		// 外観のサイズ
		pnlRangeSpecification.setPreferredSize(new Dimension(400, 45));
		// 顧客開始を構成
		ctrlBeginItem.setButtonSize(75);
		// Button 75 + field 95 + notice 220 = 390, which fits inside the 400 width set a few lines
		// down.
		ctrlBeginItem.setFieldSize(95);
		ctrlBeginItem.setNoticeSize(220);
		// Both ends get the same maximum length of 10, so the two bounds of a range are entered
		// under one limit.
		ctrlBeginItem.setMaxLength(10);
		TGuiUtil.setComponentSize(ctrlBeginItem, new Dimension(400, 20));

		// フィールドタイトル
		ctrlBeginItem.setButtonText(getWord(beginLblMsgId));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 5-pixel bottom inset separates the begin row from the end row; two 20-high rows plus
		// this gap make up the 45-pixel panel height.
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlRangeSpecification.add(ctrlBeginItem, gridBagConstraints);

		// 顧客終了を構成
		ctrlEndItem.setButtonSize(75);
		ctrlEndItem.setFieldSize(95);
		ctrlEndItem.setNoticeSize(220);
		ctrlEndItem.setMaxLength(10);
		TGuiUtil.setComponentSize(ctrlEndItem, new Dimension(400, 20));

		// フィールドタイトル
		ctrlEndItem.setButtonText(getWord(endLblMsgId));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlRangeSpecification.add(ctrlEndItem, gridBagConstraints);

		
		// The inner panel occupies the single cell of this component's own GridBagLayout, anchored
		// left.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlRangeSpecification, gridBagConstraints);
		
		// Must run after both fields exist, since it forwards to each of them.
		setLoanCustomer(true);
	}

	/**
	 * 開始フィールド作成
	 */
	public void createBeginField() {
		ctrlBeginItem = new TCustomField();
		ctrlBeginItem.addCallControl(new CallBackListener() {

			// When the begin field fires its after callback, its trimmed text becomes the end
			// field's begin code; the cast relies on getEndField returning the TCustomField made
			// in createEndField.
			public void after() {
				String code = getBeginCode();
				((TCustomField) getEndField()).setBeginCode(code);

			}
		});
	}

	/**
	 * 終了フィールド作成
	 */
	public void createEndField() {
		ctrlEndItem = new TCustomField();
		ctrlEndItem.addCallControl(new CallBackListener() {

			// Mirror of the begin callback: the end field's trimmed text becomes the begin field's
			// end code.
			public void after() {
				String code = getEndCode();
				((TCustomField) getBeginField()).setEndCode(code);
			}
		});
	}

	/**
	 * 各コントロール配置のパネル取得
	 * 
	 * @return 各コントロールのパネル
	 */
	public TPanel getBasePanel() {
		return pnlRangeSpecification;
	}

	/**
	 * 開始フィールド取得
	 * 
	 * @return 開始フィールド
	 */
	public TButtonField getBeginField() {

		return ctrlBeginItem;
	}

	/**
	 * 終了フィールド取得
	 * 
	 * @return 終了フィールド
	 */
	public TButtonField getEndField() {

		return ctrlEndItem;
	}

	/**
	 * Tabコントロール制御番号セット
	 * 
	 * @param no
	 */
	public void setTabControlNo(int no) {

		ctrlBeginItem.setTabControlNo(no);
		ctrlEndItem.setTabControlNo(no);
	}

	/**
	 * コード取得
	 * 
	 * @return コード
	 */
	public String getBeginCode() {

		// Trimmed, so a code typed with surrounding blanks, such as " 001 ", comes back as "001".
		return ctrlBeginItem.getField().getText().trim();
	}

	/**
	 * コード取得
	 * 
	 * @return コード
	 */
	public String getEndCode() {

		return ctrlEndItem.getField().getText().trim();
	}
	
	
	/**
	 * 汎用メッセージ取得.<br>
	 * 
	 * @param wordId wordID
	 * @return ワード
	 */
	public String getWord(String wordId) {
		// The language is taken from the logged-in user's client login info, so labels follow that
		// user's language.
		String lang = TClientLoginInfo.getInstance().getUserLanguage();
		return MessageUtil.getWord(lang, wordId);
	}
	
	/**
	 * 入力活性設定
	 * 
	 * @param state true:活性
	 */
	public void setFieldEnable(boolean state) {
		ctrlBeginItem.setEditMode(state);
		ctrlEndItem.setEditMode(state);
	}
	
	/**
	 * 会社コードセット
	 * @param kaiCode
	 */
	public void setFieldCompanyCodes(String kaiCode) {
		// Both ends always share one company code.
		ctrlBeginItem.setCompanyCode(kaiCode);
		ctrlEndItem.setCompanyCode(kaiCode);
	}
	
	/**
	 * 科目管理タイプセット
	 * @param type
	 */
	public void setManagementType(int type) {
		ctrlBeginItem.setManagementType(type);
		ctrlEndItem.setManagementType(type);
	}
	
	/**
	 * 融資顧客対応用プロパティの表示設定
	 * @param isVisible
	 */
	public void setLoanCustomer(boolean isVisible) {
		ctrlBeginItem.setLoanCustomer(isVisible);
		ctrlEndItem.setLoanCustomer(isVisible);
	}
	
}
