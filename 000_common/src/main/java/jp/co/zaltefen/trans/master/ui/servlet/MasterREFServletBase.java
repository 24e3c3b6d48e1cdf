/*
 * Base for reference servlets that turn master entities into rows of plain values. Subclasses give
 * getter suffixes to the constructor and implement search. doMethodPost calls search, reads each
 * entity's getters by reflection, and dispatches the rows as a list. findref keeps every row,
 * while findname keeps only the abbreviation of the first entity whose code matches exactly.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 総勘定のマスタを連結の画面の参照(REFDialogCtrl)に返すサーブレットの基底.
 * flag=findref: code(前方一致), name_S, name_K(部分一致)に合う行を、コード・略称・検索名称の並びで返す.
 * flag=findname: code と同じコードの行の略称を返す(ない場合は空の一覧).
 */
public abstract class MasterREFServletBase extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 行の項目(コード、略称、検索名称) */
	private final String[] columns;

	/**
	 * @param columns 行の項目(コード、略称、検索名称)
	 */
	protected MasterREFServletBase(String... columns) {
		// The order fixes the row layout: index 0 must be the code and index 1 the abbreviation,
		// because findname reads both by position.
		this.columns = columns;
	}

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String flag = req.getParameter("flag");
			boolean ref = "findref".equals(flag);
			// Any flag other than findref or findname returns without dispatching a result.
			if (!ref && !"findname".equals(flag)) {
				return;
			}
			String code = Util.avoidNull(req.getParameter("code"));
			List<Object> rows = new ArrayList<Object>();
			for (Object o : search(req, code, ref ? Util.avoidNull(req.getParameter("name_S")) : "",
				ref ? Util.avoidNull(req.getParameter("name_K")) : "")) {
				List<Object> row = new ArrayList<Object>();
				for (String column : columns) {
					// Each column X is read through the public no-argument method getX, so
					// DEP_CODE calls getDEP_CODE; a missing getter throws and goes to
					// handledException.
					row.add(o.getClass().getMethod("get" + column).invoke(o));
				}
				if (ref) {
					rows.add(row);
				} else if (code.equals(row.get(0))) {
					rows.add(Collections.singletonList(row.get(1)));
					break;
				}
			}
			dispatchResultListObject(req, resp, rows);
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * @param req 要求(kaiCode ほかのキー)
	 * @param code コード(前方一致)
	 * @param nameS 略称(部分一致)
	 * @param nameK 検索名称(部分一致)
	 * @return マスタのエンティティの一覧
	 */
	protected abstract List search(HttpServletRequest req, String code, String nameS, String nameK);

	/**
	 * @param <T> DAO の型
	 * @param type DAO の型
	 * @return コンテナの DAO
	 */
	protected static <T> T dao(Class<T> type) {
		return type.cast(SingletonS2ContainerFactory.getContainer().getComponent(type));
	}
}
