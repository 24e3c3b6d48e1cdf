/*
 * Routes journal requests by logic name. Only "AutoMakingJournalizing" is handled: it fetches the
 * "Journalizing" component from the S2Container on each call and delegates to it. A ParseException
 * from that component is rethrown wrapped in TException.
 */
package jp.co.zaltefen.trans.agency.hb.logic.journal;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

import org.seasar.framework.container.S2Container;

/**
 * 自動仕訳作成ファサード実装
 */
public class JournalizingFacadeImpl implements JournalizingFacade {

	/**  自動仕訳起票ロジック名 */
	private static final String AutoMaking = "AutoMakingJournalizing";

	/** コンテナ */
	private S2Container container;

	/**
	 * コンストラクタ
	 *
	 * @param container コンテナ
	 */
	public JournalizingFacadeImpl(S2Container container) {
		this.container = container;
	}

	@Override
	public void entryJournalizing(String logicName, Map map) throws TException {
		
		
		try {
			// Empty, null, the text "null" and any other unknown name all return without doing
			// anything.
			if ("".equals(logicName) || logicName == null || "null".equals(logicName)) {
				return;
			} else if (AutoMaking.equals(logicName)) {
				Journalizing logic = (Journalizing) container.getComponent("Journalizing");
				logic.insertJournal(map);
			} else {
				return;
			}
		} catch (ParseException e) {
			throw new TException(e);
		}
	}

	@Override
	public List<Object> getJournalizing(String logicName, Map map) throws TException {

		try {
			// Any other name, null included, yields null rather than an empty list, so callers
			// must check for it.
			if (!AutoMaking.equals(logicName)) {
				 return null;
			} else  {
				Journalizing logic = (Journalizing) container.getComponent("Journalizing");
				 return logic.getAutoMakingList(map);
			}
		} catch (ParseException e) {
			throw new TException(e);
		}
	}

}
