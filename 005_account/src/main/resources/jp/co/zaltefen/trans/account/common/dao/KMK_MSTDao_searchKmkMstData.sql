SELECT * FROM KMK_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF kmkCode != null && kmkCode != ""*/AND KMK_CODE LIKE /*kmkCode*/'01' || '%'/*END*/
/*IF kmkName != null && kmkName != ""*/AND KMK_NAME_S LIKE '%' || /*kmkName*/'a' || '%'/*END*/
/*IF kmkName_K != null && kmkName_K != ""*/AND KMK_NAME_K LIKE '%' || /*kmkName_K*/'a' || '%'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
/*IF kesiKbn != null && kesiKbn != ""*/AND KESI_KBN = /*kesiKbn*/'1'/*END*/
/*IF sumKbn != null && sumKbn != ""*/AND SUM_KBN = /*sumKbn*/'0'/*END*/
/*IF kmkCntGl != null && kmkCntGl != ""*/AND KMK_CNT_GL = /*kmkCntGl*/'0'/*END*/
/*IF excFlg != null && excFlg != ""*/AND EXC_FLG = /*excFlg*/'1'/*END*/
/*IF nyuKin != null && nyuKin != ""*/AND GL_FLG_1 = /*nyuKin*/'1'/*END*/
/*IF shutsuKin != null && shutsuKin != ""*/AND GL_FLG_2 = /*shutsuKin*/'1'/*END*/
/*IF furikaeFlg != null && furikaeFlg != ""*/AND GL_FLG_3 = /*furikaeFlg*/'1'/*END*/
/*IF kmkCntUnAr != null && kmkCntUnAr != ""*/AND NVL(KMK_CNT_AR, ' ') <> /*kmkCntUnAr*/'0'/*END*/
/*IF keihiFlg != null && keihiFlg != ""*/AND AP_FLG_1 = /*keihiFlg*/'1'/*END*/
/*IF saimuFlg != null && saimuFlg != ""*/AND AP_FLG_2 = /*saimuFlg*/'1'/*END*/
/*IF saikenFlg != null && saikenFlg != ""*/AND AR_FLG_1 = /*saikenFlg*/'1'/*END*/
/*IF saikesiFlg != null && saikesiFlg != ""*/AND AR_FLG_2 = /*saikesiFlg*/'1'/*END*/
/*IF sisanFlg != null && sisanFlg != ""*/AND FA_FLG_1 = /*sisanFlg*/'1'/*END*/
/*IF siharaiFlg != null && siharaiFlg != ""*/AND FA_FLG_2 = /*siharaiFlg*/'1'/*END*/
/*IF startCode != null && startCode != ""*/AND KMK_CODE >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND KMK_CODE <= /*endCode*/'9999'/*END*/
ORDER BY KMK_CODE
