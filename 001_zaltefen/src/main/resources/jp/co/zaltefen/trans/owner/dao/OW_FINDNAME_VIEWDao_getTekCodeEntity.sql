-- getTekCodeEntity: the code's name (and the values its callers read as other1..)
SELECT TEK_CODE AS CODE, TEK_NAME AS NAMES, TEK_NAME_K AS NAMEK
  FROM TEK_MST
 WHERE TEK_CODE = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
