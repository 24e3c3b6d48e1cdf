SELECT * FROM KMK_SUM_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND KMT_CODE = /*itemSystemCode*/'01' AND KMK_CODE = /*itemCode*/'0001'
