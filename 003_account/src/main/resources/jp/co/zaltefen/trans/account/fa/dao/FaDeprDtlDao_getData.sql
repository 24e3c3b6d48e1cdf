SELECT * FROM FA_DEPR_DTL
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF assetNo != null && assetNo != ''*/AND ASSET_NO = /*assetNo*/'1'/*END*/
/*IF assetSubNo != null && assetSubNo != ''*/AND ASSET_SUB_NO = /*assetSubNo*/'1'/*END*/
/*IF bookNo != -1*/AND BOOK_NO = /*bookNo*/1/*END*/
/*IF nendoBefore != -1*/AND NENDO <= /*nendoBefore*/2026/*END*/
ORDER BY BOOK_NO, NENDO, CHARGE_DEP_CODE
