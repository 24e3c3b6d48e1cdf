SELECT * FROM KMK_TK_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF kmtCode != null && kmtCode != ""*/AND KMT_CODE LIKE /*kmtCode*/'a' || '%'/*END*/
/*IF kmtName != null && kmtName != ""*/AND KMT_NAME_S LIKE '%' || /*kmtName*/'a' || '%'/*END*/
/*IF kmtName_K != null && kmtName_K != ""*/AND KMT_NAME_K LIKE '%' || /*kmtName_K*/'a' || '%'/*END*/
/*IF startCode != null && startCode != ""*/AND KMT_CODE >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND KMT_CODE <= /*endCode*/'9999'/*END*/
ORDER BY KMT_CODE
