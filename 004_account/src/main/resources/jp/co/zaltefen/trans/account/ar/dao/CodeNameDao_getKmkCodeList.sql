SELECT KMK_CODE AS CODE, KMK_NAME_S AS NAMES, KMK_NAME_K AS NAMEK
FROM KMK_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF code != null && code != ""*/AND KMK_CODE LIKE /*code*/'01%'/*END*/
/*IF startCode != null && startCode != ""*/AND KMK_CODE >= /*startCode*/'01'/*END*/
/*IF endCode != null && endCode != ""*/AND KMK_CODE <= /*endCode*/'99'/*END*/
/*IF names != null && names != ""*/AND KMK_NAME_S LIKE /*names*/'%a%'/*END*/
/*IF namek != null && namek != ""*/AND KMK_NAME_K LIKE /*namek*/'%a%'/*END*/
ORDER BY KMK_CODE
