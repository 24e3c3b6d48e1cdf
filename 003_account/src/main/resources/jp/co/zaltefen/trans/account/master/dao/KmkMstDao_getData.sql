SELECT * FROM KMK_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF kmkCode != null*/AND KMK_CODE = /*kmkCode*/'1'/*END*/
ORDER BY KMK_CODE
