SELECT hfr.*, env.KAI_NAME, bmn.DEP_NAME, cur.DEC_KETA, cbk.CBK_YKN_KBN, cbk.CBK_YKN_NO
FROM AP_HFR_DAT hfr
	LEFT OUTER JOIN AP_CBK_MST cbk ON cbk.KAI_CODE = hfr.KAI_CODE AND cbk.CBK_CBK_CODE = hfr.HFR_CBK_CODE
	LEFT OUTER JOIN ENV_MST env ON env.KAI_CODE = hfr.KAI_CODE
	LEFT OUTER JOIN BMN_MST bmn ON bmn.KAI_CODE = cbk.KAI_CODE AND bmn.DEP_CODE = cbk.CBK_DEP_CODE
	LEFT OUTER JOIN CUR_MST cur ON cur.KAI_CODE = hfr.KAI_CODE AND cur.CUR_CODE = hfr.HFR_CUR_CODE
WHERE hfr.KAI_CODE = /*kaiCode*/'001'
/*IF sihaDate != null*/AND hfr.HFR_SIHA_DATE = /*sihaDate*/'2000/01/01'/*END*/
AND hfr.HFR_UTK_NO = /*utkNo*/'1'
/*IF sihaKbn != null && sihaKbn != "" && sihaKbn != "20"*/AND hfr.HFR_SIHA_KBN = /*sihaKbn*/'00'/*END*/
ORDER BY hfr.HFR_UTK_NO, hfr.HFR_CBK_CODE, hfr.HFR_G_SEQ
