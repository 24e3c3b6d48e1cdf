package jp.co.zaltefen.trans.account.gl.entity;

import java.io.Serializable;

/**
 * 社外口座検索 結果データ（AP_CBK_MSTDaoのBEAN。項目を読み書きする呼び出し元はない）
 */
public class BankAccountSearch implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
}
