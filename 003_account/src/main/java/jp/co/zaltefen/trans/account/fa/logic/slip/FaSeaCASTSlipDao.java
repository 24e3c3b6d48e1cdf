/*
 * DAO for regular slips whose instance initializer takes the DB link and schema name from the "fa"
 * resource bundle.
 */
package jp.co.zaltefen.trans.account.fa.logic.slip;

import java.util.ResourceBundle;

import jp.co.zaltefen.trans.account.common.logic.slip.SeaCASTSlipDao;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * FA用伝票DAO
 */
public class FaSeaCASTSlipDao extends SeaCASTSlipDao {

	// リソースバンドルから設定を抜く
	{
		// A missing bundle or key throws MissingResourceException while the DAO is built.
		ResourceBundle bundle = ResourceBundle.getBundle("fa");
		this.dbLink = Util.avoidNull(bundle.getString("trans.slip.dblink"));
		this.shemaName = Util.avoidNull(bundle.getString("trans.slip.schema"));
	}

}
