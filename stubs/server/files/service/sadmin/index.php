<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>关于我们</title></head>
<body>
<h3>关于嘻哈学车</h3>
<p>嘻哈学车为学员提供预约教练、报名驾校、在线支付和考试练习等服务。</p>
</body>
</html>
