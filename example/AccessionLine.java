/*
 * Parses each argument as an accession and reports any that set rejects with null. It then sorts
 * the rest, prints each one with the next accession, and wraps them all to 79 columns under an
 * ACCESSION header.
 */
import ddbj.util.AccessionPoint;
import ddbj.wgs.format.TokenTurnBackFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 引数のAccessionを解析して並べ替え、それぞれの次のAccessionと、折り返したACCESSION行を表示する例
 */
public class AccessionLine
{
	@SuppressWarnings("unchecked")
	public static void main(String[] args_) throws Exception
	{
		List<AccessionPoint> list = new ArrayList<AccessionPoint>();
		for (String arg : args_)
		{
			AccessionPoint id = AccessionPoint.set(arg);
			if (id == null)
				System.out.println(arg + " is no accession");
			else
				list.add(id);
		}
		Collections.sort(list);

		StringBuffer line = new StringBuffer();
		for (AccessionPoint id : list)
		{
			System.out.println(id + " next " + id.next());
			// The separator is added only once the buffer already holds an id, so the joined line
			// has no leading space.
			line.append(line.length() > 0 ? " " : "").append(id);
		}
		System.out.println(new TokenTurnBackFormat(79, "ACCESSION   ").format(line.toString()));
	}
}
