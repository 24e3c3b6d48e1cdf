/*
 * DAO for other-system slips whose instance initializer reads the DB link and schema name from the
 * "fa" resource bundle each time an instance is created.
 */
package jp.co.zaltefen.trans.account.fa.logic.slip;

import java.util.ResourceBundle;

import jp.co.zaltefen.trans.account.common.logic.slip.SeaCASTOtherSystemSlipDao;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * FA用他システム伝票DAO
 */
public class FaSeaCASTOtherSystemSlipDao extends SeaCASTOtherSystemSlipDao {

	// リソースバンドルから設定を抜く
	{
		// ResourceBundle.getString throws MissingResourceException for an absent key, so avoidNull
		// guards only a null value.
		ResourceBundle bundle = ResourceBundle.getBundle("fa");
		this.dbLink = Util.avoidNull(bundle.getString("trans.slip.dblink"));
		this.shemaName = Util.avoidNull(bundle.getString("trans.slip.schema"));
	}

}
