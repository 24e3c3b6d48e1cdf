SELECT * FROM HKM_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND KMK_CODE = /*kmkCode*/'01'
/*IF hkmCode != null && hkmCode != ""*/AND HKM_CODE LIKE /*hkmCode*/'a' || '%'/*END*/
/*IF hkmName != null && hkmName != ""*/AND HKM_NAME_S LIKE '%' || /*hkmName*/'a' || '%'/*END*/
/*IF hkmName_K != null && hkmName_K != ""*/AND HKM_NAME_K LIKE '%' || /*hkmName_K*/'a' || '%'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
/*IF nyuKin != null && nyuKin != ""*/AND GL_FLG_1 = /*nyuKin*/'1'/*END*/
/*IF shutsuKin != null && shutsuKin != ""*/AND GL_FLG_2 = /*shutsuKin*/'1'/*END*/
/*IF furikaeFlg != null && furikaeFlg != ""*/AND GL_FLG_3 = /*furikaeFlg*/'1'/*END*/
/*IF keihiFlg != null && keihiFlg != ""*/AND AP_FLG_1 = /*keihiFlg*/'1'/*END*/
/*IF saimuFlg != null && saimuFlg != ""*/AND AP_FLG_2 = /*saimuFlg*/'1'/*END*/
/*IF saikenFlg != null && saikenFlg != ""*/AND AR_FLG_1 = /*saikenFlg*/'1'/*END*/
/*IF saikesiFlg != null && saikesiFlg != ""*/AND AR_FLG_2 = /*saikesiFlg*/'1'/*END*/
/*IF sisanFlg != null && sisanFlg != ""*/AND FA_FLG_1 = /*sisanFlg*/'1'/*END*/
/*IF siharaiFlg != null && siharaiFlg != ""*/AND FA_FLG_2 = /*siharaiFlg*/'1'/*END*/
/*IF startCode != null && startCode != ""*/AND HKM_CODE >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND HKM_CODE <= /*endCode*/'9999'/*END*/
ORDER BY HKM_CODE
