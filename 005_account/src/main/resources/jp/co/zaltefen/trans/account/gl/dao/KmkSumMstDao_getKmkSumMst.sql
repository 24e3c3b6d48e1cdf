SELECT s.KAI_CODE, s.KMT_CODE, t.KMT_NAME_S, s.KMK_CODE, k.KMK_NAME_S, s.KOK_NAME, s.SUM_CODE,
	a.KMK_NAME_S AS AT_KMK_NAME_S, s.ODR, s.HYJ_KBN, s.STR_DATE, s.END_DATE, s.INP_DATE, s.UPD_DATE, s.PRG_ID, s.USR_ID
FROM KMK_SUM_MST s
LEFT JOIN KMK_TK_MST t ON t.KAI_CODE = s.KAI_CODE AND t.KMT_CODE = s.KMT_CODE
LEFT JOIN KMK_MST k ON k.KAI_CODE = s.KAI_CODE AND k.KMK_CODE = s.KMK_CODE
LEFT JOIN KMK_MST a ON a.KAI_CODE = s.KAI_CODE AND a.KMK_CODE = s.SUM_CODE
WHERE s.KAI_CODE = /*kaiCode*/'001' AND s.KMT_CODE = /*itemSystemCode*/'01'
/*IF beginItemCode != null && beginItemCode != ""*/AND s.KMK_CODE >= /*beginItemCode*/'0001'/*END*/
/*IF endItemCode != null && endItemCode != ""*/AND s.KMK_CODE <= /*endItemCode*/'9999'/*END*/
ORDER BY s.KMK_CODE
