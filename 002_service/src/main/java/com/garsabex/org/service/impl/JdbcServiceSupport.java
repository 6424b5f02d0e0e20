package com.garsabex.org.service.impl;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * JDBC shared by the database-backed services: named parameters in, rows mapped onto the DOs out.
 */
abstract class JdbcServiceSupport {

	final NamedParameterJdbcTemplate jdbc;

	JdbcServiceSupport(DataSource dataSource) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
	}

	/**
	 * Inserts the bean's properties; sets the generated id on the bean and returns it.
	 */
	long insert(String sql, Object bean) {
		KeyHolder keyHolder = new GeneratedKeyHolder();
		// Asks only for the id column back. getKey needs exactly one generated key.
		jdbc.update(sql, new BeanPropertySqlParameterSource(bean), keyHolder, new String[] {"id"});
		// The id is set on the bean before returning, so the caller's object matches the stored
		// row.
		new BeanWrapperImpl(bean).setPropertyValue("id", keyHolder.getKey().longValue());
		return keyHolder.getKey().longValue();
	}

	void update(String sql, Object bean) {
		jdbc.update(sql, new BeanPropertySqlParameterSource(bean));
	}

	/**
	 * Parameters given as name, value, name, value...
	 */
	static MapSqlParameterSource params(Object... namesAndValues) {
		MapSqlParameterSource params = new MapSqlParameterSource();
		// Needs an even count with String names. An odd count fails on the missing last value.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			params.addValue((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		return params;
	}

	<T> List<T> list(Class<T> type, String sql, Object... namesAndValues) {
		// Column names such as real_name map onto properties such as realName.
		return jdbc.query(sql, params(namesAndValues), BeanPropertyRowMapper.newInstance(type));
	}

	/**
	 * The first matching row, or null.
	 */
	<T> T one(Class<T> type, String sql, Object... namesAndValues) {
		List<T> rows = list(type, sql, namesAndValues);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * The given rows followed by every row below them, level by level.
	 */
	static <T> List<T> withDescendants(List<T> top, Function<T, List<T>> children) {
		List<T> all = new ArrayList<>(top);
		// all.size() is read on every pass, so appended rows are expanded too. For example, top
		// [A, B] where A's child is C gives [A, B, C]. The hierarchy must have no cycle, or this
		// never ends.
		for (int i = 0; i < all.size(); i++) {
			all.addAll(children.apply(all.get(i)));
		}
		return all;
	}
}
