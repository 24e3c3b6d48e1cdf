package jp.co.zaltefen.trans2.common.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * trans2 のダイアログ. 上にボタンを置くヘッダ(座標指定)、下に本体(GridBagLayout)を持ち、
 * 生成時に initComponents, allocateComponents, setTabIndex の順に呼ぶ.
 */
public abstract class TDialog extends jp.co.zaltefen.trans.common.gui.TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** ヘッダの高さ */
	protected static final int HEADER_HEIGHT = 45;

	/** 会社 */
	protected Company company;

	/** ヘッダ(ボタン) */
	public TPanel pnlHeader;

	/** 本体 */
	public TPanel pnlBody;

	/** 本体の配置に使う制約 */
	protected GridBagConstraints gc;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Frame
	 * @param modal モーダル
	 */
	public TDialog(Frame parent, boolean modal) {
		this(null, parent, modal);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 * @param parent 親Frame
	 * @param modal モーダル
	 */
	public TDialog(Company company, Frame parent, boolean modal) {
		super(parent, modal);
		this.company = company;
		pnlHeader = new TPanel(null);
		pnlHeader.setPreferredSize(new Dimension(0, HEADER_HEIGHT));
		pnlBody = new TPanel(new GridBagLayout());
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(pnlHeader, BorderLayout.NORTH);
		getContentPane().add(pnlBody, BorderLayout.CENTER);
		gc = new GridBagConstraints();
		initComponents();
		allocateComponents();
		setTabIndex();
		initDialog();
	}

	/**
	 * 部品の生成
	 */
	public abstract void initComponents();

	/**
	 * 部品の配置
	 */
	public abstract void allocateComponents();

	/**
	 * タブ順の設定
	 */
	public abstract void setTabIndex();
}
