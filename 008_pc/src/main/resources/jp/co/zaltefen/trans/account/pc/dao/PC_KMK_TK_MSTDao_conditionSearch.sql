SELECT * FROM PC_KMK_TK_MST
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE = /*kaiCode*/'0'/*END*/
/*IF kmtCode != null && kmtCode != ""*/AND KMT_CODE LIKE /*kmtCode*/'0'/*END*/
/*IF kmtNameS != null && kmtNameS != ""*/AND KMT_NAME_S LIKE /*kmtNameS*/'0'/*END*/
/*IF kmtNameK != null && kmtNameK != ""*/AND KMT_NAME_K LIKE /*kmtNameK*/'0'/*END*/
/*IF beginKmtCode != null && beginKmtCode != ""*/AND KMT_CODE >= /*beginKmtCode*/'0'/*END*/
/*IF endKmtCode != null && endKmtCode != ""*/AND KMT_CODE <= /*endKmtCode*/'0'/*END*/
/*END*/
ORDER BY KMT_CODE
